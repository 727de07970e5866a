/*
 * Exercises the weather views against the live forecast. It checks the draw-list contents per
 * condition, the spread of snow items as seen in rendered pixels, and the minimize cycle, forecast
 * button and inverted layout of the controller. The tests rely on the served forecast having rain
 * today, snow on the first later day and clouds on the second.
 */
package animator.weatheranimator;

import static org.junit.jupiter.api.Assertions.*;

import animator.ContentsAnim;
import engine.ApplicationContext;

import java.util.List;

import javafx.scene.image.PixelReader;

import org.junit.jupiter.api.Test;

import util.FxThread;

class WeatherDashboardTest {
  /**
   * JUnit builds a new instance for each test, so each test fetches the forecast again.
   */
  private final ApplicationContext ac = new ApplicationContext();

  /**
   * Declared so that the IOException from the field can propagate.
   */
  WeatherDashboardTest() throws Exception {
  }

  @Test
  void procureAnimContentsLoadsTheConditionsFrames() throws Throwable {
    FxThread.call(() -> {
      AnimationHandler handler = new AnimationHandler();
      handler.procureAnimContents(ac.weatherDrawingState); // Rain: three items, start frames 0 to 2
      List<ContentsAnim> list = handler.getDrawList();
      assertEquals(3, list.size());
      for (int i = 0; i < 3; i++) {
        assertEquals("rain", list.get(i).fileBaseName);
        assertEquals(i, list.get(i).getCurrentFrameIndex());
        assertFalse(list.get(i).getCurrentImage().isError());
      }
      // list still works here because the handler clears and refills the same list object.
      handler.procureAnimContents(ac.DOWDrawingStates[1]); // Clouds: one item
      assertEquals(1, list.size());
      assertEquals("clouds", list.get(0).fileBaseName);
      return null;
    });
  }

  @Test
  void snowItemsAreSpreadLikeRain() throws Throwable {
    FxThread.call(() -> {
      WeatherCanvasView view = new WeatherCanvasView(0, 0, 128, 128, ac.DOWDrawingStates[0]);
      view.procureAnimContents(ac.DOWDrawingStates[0]);
      view.draw();
      PixelReader px = view.getCanvas().snapshot(null, null).getPixelReader();
      // The centred item spans x 32 to 96; the first item, 6 px left, covers x 29 too.
      assertNotEquals(px.getArgb(2, 64), px.getArgb(29, 64));
      return null;
    });
  }

  @Test
  void minimizeForecastAndInvertSwitchTheViews() throws Throwable {
    FxThread.call(() -> {
      // A null App is enough for the controller in these checks.
      WeatherDashboardController d = new WeatherDashboardController(null, ac, 0);
      d.onMinimizePressed(); // today only
      assertTrue(d.isExpanded());
      assertFalse(d.isForecastExpanded());
      d.onMinimizePressed(); // all hidden
      assertTrue(d.isMinimized());
      assertFalse(d.isForecastExpanded());
      d.onMinimizePressed(); // today again
      assertTrue(d.isExpanded());
      assertFalse(d.isForecastExpanded());
      d.onMinimizePressed(); // forecast shown
      assertTrue(d.isForecastExpanded());

      // From forecast shown, two presses pass through today only and reach all hidden.
      d.onMinimizePressed();
      d.onMinimizePressed(); // all hidden
      d.onForecastPressed(); // un-minimizes to today
      assertTrue(d.isExpanded());

      d.invertLayout(0, true);
      // Inverted, today sits at 512, four 128-pixel rows down, and the last forecast day sits at
      // the top.
      assertEquals(512, d.todayAnimationUnit.getY());
      assertEquals(0, d.forecastAnimations[3].getY());
      d.invertLayout(0, false);
      assertEquals(0, d.todayAnimationUnit.getY());
      assertEquals(512, d.forecastAnimations[3].getY());
      return null;
    });
  }
}
