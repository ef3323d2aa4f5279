// Stand-in for the drawing library's image: the image file found through the resource search
// paths, drawn at its pixel size times scalex and scaley, or with trueSize at sizeX by sizeY
// world units.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Rectangle2D;

import javax.swing.ImageIcon;

import org.opensourcephysics.tools.ResourceLoader;

public class ElementImage extends Element {
	private Object file = null;
	private Image image = null;

	public Image getImage() {
		if (properties.get("imageFile") != file) {
			file = properties.get("imageFile");
			ImageIcon icon = file == null ? null : ResourceLoader.getIcon(file.toString());
			image = icon == null ? null : icon.getImage();
		}
		return image;
	}

	@Override
	public void draw(Graphics2D g, DrawingPanel2D panel) {
		Image image = getImage();
		if (image == null) return;
		Rectangle2D box = is("trueSize", false) ? box(panel, num("sizeX", 0.1) * panel.getScaleX(), num("sizeY", 0.1) * panel.getScaleY())
				: box(panel, image.getWidth(null) * num("scalex", 1), image.getHeight(null) * num("scaley", 1));
		g.drawImage(image, (int) box.getX(), (int) box.getY(), (int) box.getWidth(), (int) box.getHeight(), null);
	}
}
