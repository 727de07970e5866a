/*
 * Gson fills these public fields by name from one element of the forecast array, and no methods
 * act on them.
 */
package animator.weatheranimator;

/**
 * One day of the forecast, as read from forecast.json.
 */
public class WeatherDrawingState {
  public String dayString;
  public WeatherData weatherData;

  public static class WeatherData {
    public double temp, temp_min, temp_max;
    public String condition; // "Rain", "Snow", "Clear" or "Clouds": picks the animation
  }
}
