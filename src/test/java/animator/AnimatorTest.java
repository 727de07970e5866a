/*
 * Unit tests for frame timing and copying in ContentsAnim, the handler chain of the close button
 * and the remote frame loader. Each test builds its JavaFX objects on the JavaFX thread.
 */
package animator;

import static org.junit.jupiter.api.Assertions.*;

import animator.interfacewindow.ClosableFactory;
import animator.mainmenu.AnimationManager;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.control.Button;
import javafx.scene.image.Image;

import org.junit.jupiter.api.Test;

import util.FxThread;

class AnimatorTest {
  @Test
  void framesAdvanceAtTheirSpeedAndWrap() throws Throwable {
    FxThread.call(() -> {
      ContentsAnim a = new ContentsAnim("snow", 3, 0, 100);
      assertFalse(a.imageArray[2].isError()); // snow3.png, numbered from 1
      a.updateIndex(0); // the first call always advances
      assertEquals(1, a.getCurrentFrameIndex());
      // With speed 100, a time of 99 since the last advance is too soon to advance.
      a.updateIndex(99);
      assertEquals(1, a.getCurrentFrameIndex());
      a.updateIndex(100);
      // A time of 100 reaches frame 2, and 200 wraps the three frames back to 0.
      a.updateIndex(200);
      assertEquals(0, a.getCurrentFrameIndex());
      assertSame(a.imageArray[0], a.getCurrentImage());

      // copy shares the image array and starts at the given frame.
      ContentsAnim c = a.copy(2);
      assertSame(a.imageArray, c.imageArray);
      assertEquals(2, c.getCurrentFrameIndex());

      ContentsAnim single = new ContentsAnim(a.imageArray, 1, 0, 100);
      single.updateIndex(0);
      // With one frame, advancing wraps straight back to 0.
      assertEquals(0, single.getCurrentFrameIndex());
      return null;
    });
  }

  @Test
  void closeButtonClickRunsEveryExitInOrder() throws Throwable {
    List<Integer> ran = new ArrayList<>();
    Button b = FxThread.call(() -> ClosableFactory.getFormattedCloseButton(
        new Runnable[] { () -> ran.add(1), () -> ran.add(2) }, new int[] { 136, 72 }));
    // Calling the handler directly, with a null event, shows that the runnables run in array
    // order.
    b.getOnMouseClicked().handle(null);
    assertEquals(List.of(1, 2), ran);
    assertEquals(72, b.getLayoutY());
  }

  @Test
  void remoteBlurbFramesComeFromTheAssetsSetting() throws Throwable {
    Image[] frames = FxThread.call(() -> new AnimationManager(new ArrayList<>()).procureRemoteImages(3));
    assertEquals(3, frames.length);
    for (Image im : frames) {
      // Each fetched frame must decode and be 16 pixels wide.
      assertFalse(im.isError());
      assertEquals(16, im.getWidth());
    }
  }
}
