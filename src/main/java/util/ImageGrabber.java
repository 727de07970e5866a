/*
 * Loads a class-path image, so getImage("/img", "rain1", ".png") reads "/img/rain1.png".
 */
package util;

import javafx.scene.image.Image;

public class ImageGrabber {
  /**
   * The class-path image at path + "/" + name + ext.
   */
  public static Image getImage(String path, String name, String ext) {
    return new Image(ImageGrabber.class.getResourceAsStream(path + "/" + name + ext));
  }
}
