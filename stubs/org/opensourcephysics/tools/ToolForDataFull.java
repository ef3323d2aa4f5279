// Stand-in for the library's full data tool: a window with a table of a trail's points.
package org.opensourcephysics.tools;

import java.util.List;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.opensourcephysics.drawing2d.ElementTrail;

public class ToolForDataFull extends ToolForData {
	private JFrame window = null;

	@Override
	public void showDataTool(Object element) {
		if (!(element instanceof ElementTrail)) {
			System.err.println("No data to show in " + element);
			return;
		}
		ElementTrail trail = (ElementTrail) element;
		List<double[]> points = trail.getPoints();
		Object[][] rows = new Object[points.size()][];
		for (int i = 0; i < rows.length; i++) rows[i] = new Object[] { points.get(i)[0], points.get(i)[1] };
		if (window == null) {
			window = new JFrame("Data");
			window.setSize(300, 400);
		}
		window.getContentPane().removeAll();
		window.getContentPane().add(new JScrollPane(new JTable(rows, trail.columnNames)));
		window.validate();
		window.setVisible(true);
	}

	/** The window of the last data shown, or null */
	public JFrame getWindow() { return window; }
}
