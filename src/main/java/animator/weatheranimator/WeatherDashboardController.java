/*
 * Builds and lays out a column of weather tiles: one for today and one for each forecast state in
 * the ApplicationContext, each 128 px tall. start adds the tiles to a pane, and invertLayout
 * repositions them. A four-step minimize cycle or setForecastExpanded shows and hides them. Each
 * visibility change also sets that tile's update flag to match its new visibility.
 */
package animator.weatheranimator;

import engine.ApplicationContext;

import javafx.application.Application;
import javafx.scene.layout.Pane;

public class WeatherDashboardController {
  public WeatherCanvasView todayAnimationUnit;
  /**
   * The constructor fills this array by forecast state index, so at most four states fit. The
   * loops over every slot expect all four slots filled.
   */
  public WeatherCanvasView[] forecastAnimations = new WeatherCanvasView[4];

  WeatherDrawingState[] daysOfWeekStates;

  private int sprWidth, sprHeight;

  public WeatherDashboardController(Application app, ApplicationContext ac, int startY) {

    WeatherDrawingState[] DOWDrawingStates = ac.DOWDrawingStates;
    this.daysOfWeekStates = DOWDrawingStates;
    sprWidth = 128;
    sprHeight = 128;

    // anims
    todayAnimationUnit = new WeatherCanvasView(0, startY, sprWidth, sprHeight, ac.weatherDrawingState);

    // forecast anims
    for (int i = 0; i < DOWDrawingStates.length; i++) {
      // Forecast tile i goes below today's tile: with startY 0, forecast 0 sits at 128 and
      // forecast 3 at 512.
      forecastAnimations[i] = new WeatherCanvasView(0, startY + sprHeight * (i + 1), sprWidth,
          sprHeight, DOWDrawingStates[i]);
    }

  }

  public void invertLayout(int startY, boolean invert) {
    int i;
    int length = this.daysOfWeekStates.length + 1; // today plus the forecast days

    int top = startY;
    // bottom ignores startY. With today plus four forecasts, bottom is 640, so inverting puts
    // today at 512 and the last forecast at 0.
    int bottom = length * sprHeight;
    double y;
    for (i = 0; i <= length - 1; i++) {
      y = invert ? bottom - sprHeight - i * sprHeight : top + i * sprHeight;
      if (i == 0)
        todayAnimationUnit.setY(y);
      else
        forecastAnimations[i - 1].setY(y);
    }
  }

  public void start(Pane anchorPane) {
    todayAnimationUnit.addToRoot(anchorPane);
    for (int i = 0; i < daysOfWeekStates.length; i++)
      forecastAnimations[i].addToRoot(anchorPane);

  }

  /**
   * Starts at 2, so the first press lands on step 3 and shows only today. Later presses go through
   * steps 0, 1 and 2 in turn.
   */
  int minimizeStep = 2;

  public void onMinimizePressed() {
    minimizeStep++;
    // Cycles through: today only -> everything hidden -> today shown -> forecast shown
    switch (minimizeStep % 4) {
      case 0: // Hide everything.
        todayAnimationUnit.setVisible(false);
        todayAnimationUnit.setShouldUpdate(todayAnimationUnit.isVisible());
        for (WeatherCanvasView i : forecastAnimations){
          i.setVisible(false);
          i.setShouldUpdate(i.isVisible());
        }
      break;
      case 1: // Show today anim.
        todayAnimationUnit.setVisible(true);
        todayAnimationUnit.setShouldUpdate(todayAnimationUnit.isVisible());
        break;
      // Step 2 keeps today visible as step 1 left it and adds the forecasts.
      case 2:
       // Reveal forecast layout
        for (WeatherCanvasView i : forecastAnimations){
          i.setVisible(true);
          i.setShouldUpdate(i.isVisible());
        }
        break;
      case 3: // Show only today anim.
        todayAnimationUnit.setVisible(true);
        todayAnimationUnit.setShouldUpdate(todayAnimationUnit.isVisible());
        for (WeatherCanvasView i : forecastAnimations){
          i.setVisible(false);
          i.setShouldUpdate(i.isVisible());
        }
        break;
    }

  }

  public void onForecastPressed() {
    // Today is hidden only after step 0, so one extra step moves to step 1 and shows today.
    if(isMinimized()) onMinimizePressed();

    // Re-syncs every tile's update flag with its current visibility.
    todayAnimationUnit.setShouldUpdate(todayAnimationUnit.isVisible());
    for (WeatherCanvasView i : forecastAnimations)
      i.setShouldUpdate(i.isVisible());
  }

  public boolean isMinimized() {
    return !todayAnimationUnit.isVisible();
  }

  public boolean isExpanded() {
    return todayAnimationUnit.isVisible();
  }
  public boolean isForecastExpanded(){
    // The first forecast tile stands for all of them, since every visibility change here sets the
    // forecast tiles together.
    return this.forecastAnimations[0].isVisible();
  }
  public void setForecastExpanded(boolean expand){
    for(WeatherCanvasView i : this.forecastAnimations){
      i.setVisible(expand);
      i.setShouldUpdate(i.isVisible());
    }
  }
}
