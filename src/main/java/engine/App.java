/*
 * Starts the desktop widget. It fetches the forecast, fills the animations for today and the four
 * later days, and lays them out beside a column of menu buttons. Everything is shown in an
 * undecorated transparent window. The button handlers call into the dashboard controller, which
 * owns the day views.
 */
package engine;

import animator.ContentsAnim;
import animator.interfacewindow.ClosableFactory;
import animator.mainmenu.AnimationConveyor;
import animator.weatheranimator.WeatherDashboardController;

import java.util.ArrayList;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

public class App extends Application {
  private boolean inverted;

  @Override
  public void start(Stage stage) throws Exception {
    ApplicationContext ac = new ApplicationContext();
    WeatherDashboardController dashboard = new WeatherDashboardController(this, ac, 0);
    // The draw lists are filled before dashboard.start adds the views to root.
    dashboard.todayAnimationUnit.procureAnimContents(ac.weatherDrawingState);
    for (int i = 0; i < ac.DOWDrawingStates.length; i++)
      dashboard.forecastAnimations[i].procureAnimContents(ac.DOWDrawingStates[i]);
    Pane root = new Pane();
    dashboard.start(root);

    // Menu column beside the day views
    AnimationConveyor conveyor = new AnimationConveyor(new ArrayList<>(), 128, 0, 64, 64);
    // This is one item with three frames fetched from the assets host. 250_000_000 is its frame
    // interval, in the same units as the time passed to updateIndex.
    conveyor.manager.getDrawList().add(new ContentsAnim(conveyor.manager.procureRemoteImages(3), 3, 0, 250_000_000));
    conveyor.addToRoot(root);
    Button close = ClosableFactory.getFormattedCloseButton(new Runnable[] { Platform::exit }, new int[] { 136, 72 });
    Button minimize = new Button("min");
    minimize.setOnAction(e -> dashboard.onMinimizePressed());
    Button forecast = new Button("days");
    forecast.setOnAction(e -> {
      dashboard.onForecastPressed();
      // The flag is flipped after onForecastPressed, so that call sees the previous state.
      dashboard.setForecastExpanded(!dashboard.isForecastExpanded());
    });
    Button invert = new Button("inv");
    // inverted is flipped on each press, and the new value is passed in.
    invert.setOnAction(e -> dashboard.invertLayout(0, inverted = !inverted));
    VBox buttons = new VBox(4, minimize, forecast, invert);
    buttons.relocate(136, 104);
    root.getChildren().addAll(close, buttons);

    // Undecorated and transparent: the close button is the way out.
    root.setStyle("-fx-background-color: transparent;");
    // 192 by 640 fits five stacked 128-pixel day views beside a 64-pixel column.
    Scene scene = new Scene(root, 192, 640, Color.TRANSPARENT);
    stage.initStyle(StageStyle.TRANSPARENT);
    stage.setScene(scene);
    stage.show();
  }
}
