/*
 * Turns a day's weather condition into the animation items of the draw list, replacing whatever
 * the list held before.
 */
package animator.weatheranimator;

import animator.ContentsAnim;
import animator.mainmenu.AnimationManager;

import java.util.ArrayList;

public class AnimationHandler extends AnimationManager {
  public AnimationHandler() {
    super(new ArrayList<>());
  }

  /**
   * Fills the draw list with the animation of s's condition: "Rain" loads rain1.png to rain3.png.
   * Rain and snow get three items, one per start frame, which the view spreads apart.
   */
  public void procureAnimContents(WeatherDrawingState s) {
    // Lowercased, so "Rain" becomes the base name "rain".
    String name = s.weatherData.condition.toLowerCase();
    int items = name.equals("rain") || name.equals("snow") ? 3 : 1;
    ArrayList<ContentsAnim> list = getDrawList();
    // Clearing makes a repeat call replace the items, not add to them.
    list.clear();
    for (int i = 0; i < items; i++)
      list.add(new ContentsAnim(name, 3, i, 100_000_000));
  }
}
