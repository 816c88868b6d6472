package util;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * Writes a Java BufferedImage to a PNG file.
 */
public class utilImageIO {
  private BufferedImage image = null;

  public utilImageIO(BufferedImage image) {
    this.image = image;
  }

  ///**************************************************************/
  // save: write the image to path as a PNG
  //**************************************************************/
  public void save(String path) {
    try {
      ImageIO.write(image, "png", new File(path));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
