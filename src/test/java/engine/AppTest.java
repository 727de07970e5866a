/*
 * End-to-end tests that read the served forecast and start the whole App on a fresh Stage. They
 * then check the five day views and drive the menu buttons.
 */
package engine;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Collectors;

import javafx.scene.Node;
import javafx.scene.canvas.Canvas;
import javafx.scene.control.Button;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;

import util.FxThread;

class AppTest {
  @Test
  void loadsFiveForecastDaysTodayFirst() throws Exception {
    ApplicationContext ac = new ApplicationContext();
    assertEquals("Today", ac.weatherDrawingState.dayString);
    assertEquals("Rain", ac.weatherDrawingState.weatherData.condition);
    assertEquals(9, ac.weatherDrawingState.weatherData.temp_max);
    assertEquals(4, ac.DOWDrawingStates.length);
    assertEquals("Thursday", ac.DOWDrawingStates[0].dayString);
    // A day without dayString in the JSON leaves the field null.
    assertNull(ac.DOWDrawingStates[2].dayString);
    assertEquals(10.5, ac.DOWDrawingStates[2].weatherData.temp);
  }

  @Test
  void startShowsFiveDaysAndWiresTheMenuButtons() throws Throwable {
    FxThread.call(() -> {
      Stage stage = new Stage();
      new App().start(stage);
      List<Node> nodes = stage.getScene().getRoot().getChildrenUnmodifiable();
      // The day views are picked out as the 128-wide canvases among the children of root.
      List<Canvas> days = nodes.stream().filter(n -> n instanceof Canvas && ((Canvas) n).getWidth() == 128)
          .map(n -> (Canvas) n).collect(Collectors.toList());
      assertEquals(5, days.size());
      List<Button> buttons = stage.getScene().getRoot().lookupAll(".button").stream().map(n -> (Button) n)
          .collect(Collectors.toList());
      // The close button was added to root before the VBox, so it comes first.
      assertEquals(List.of("x", "min", "days", "inv"),
          buttons.stream().map(Button::getText).collect(Collectors.toList()));

      buttons.get(3).fire(); // invert: today at the bottom
      assertEquals(512, days.get(0).getLayoutY());
      // From the initial state, one minimize press leaves only today visible.
      buttons.get(1).fire(); // minimize: today only
      assertFalse(days.get(1).isVisible());
      buttons.get(2).fire(); // forecast: shown again
      assertTrue(days.get(1).isVisible());
      // Closing does not end the toolkit, because FxThread turned implicit exit off.
      stage.close();
      return null;
    });
  }
}
