// Stand-in for the library's ToolForData: the registry of the data tool, through which a model
// shows the data of its elements.
package org.opensourcephysics.tools;

public class ToolForData {
	private static ToolForData tool = null;

	public static void setTool(ToolForData newTool) { tool = newTool; }
	public static ToolForData getTool() { return tool; }

	/** Shows the data of the element in the registered tool */
	public void showDataTool(Object element) {
		if (tool == null || tool == this) System.err.println("No data tool is registered");
		else tool.showDataTool(element);
	}
}
