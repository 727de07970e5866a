/*
 * Advances every ContentsAnim in a shared list once per JavaFX pulse unless updating is paused. It
 * can also build an image array from numbered remote frames.
 */
package animator.mainmenu;

import animator.ContentsAnim;
import engine.ApplicationContext;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.util.ArrayList;

import javafx.animation.AnimationTimer;
import javafx.scene.image.Image;

public class AnimationManager {
  private ArrayList<ContentsAnim> drawListInternal;
  private boolean shouldUpdate=true;
  
  public void setShouldUpdate(boolean shouldUpdate) {
    this.shouldUpdate=shouldUpdate;
  }
  public AnimationManager(ArrayList<ContentsAnim> contents) {
    // The timer walks this caller-owned list on each pulse, so changes made on the JavaFX thread
    // take effect on the next pulse.
    this.drawListInternal = contents;
    startAnimation();
  }

  private void startAnimation() {
    new AnimationTimer() {
      @Override
      public void handle(long now) {
        // Pausing freezes every item on its current frame, while drawing code can still read the
        // list.
        if(!shouldUpdate) return;
        for (ContentsAnim h : drawListInternal) {
          h.updateIndex(now);
        }
      }
    }.start();
  }

  public ArrayList<ContentsAnim> getDrawList() {
    return drawListInternal;
  }
  /**
   * Loads the remote frames blurb1..blurbN.
   */
  public Image[] procureRemoteImages(int length) throws MalformedURLException, IOException {
    Image[] images = new Image[length];
    for (int i = 0; i < length; i++) {
      // Index i maps to file i+1: length 2 yields assetsBase() + "/images/blurb1.png" and the same
      // path ending in "blurb2.png".
      URI uri = URI.create(ApplicationContext.assetsBase() + "/images/blurb" + (i + 1) + ".png");
      images[i] = new Image(uri.toString());
    }
    return images;
  }
}
