/*
 * Renders one weather tile on a canvas: a scaled menu background, the handler's animation layers,
 * a day label on a translucent rounded box, and three temperatures along the bottom. The layers
 * come from an AnimationHandler, filled through procureAnimContents. The state given to the
 * constructor supplies the label and temperature values, which are read on every repaint. Two
 * AnimationTimers started in the constructor call draw on each pulse. setShouldUpdate forwards to
 * the handler, while setVisible makes draw clear the canvas and stop.
 */
package animator.weatheranimator;

import animator.ContentsAnim;

import java.util.ArrayList;

import javafx.animation.AnimationTimer;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.image.Image;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;

import util.ImageGrabber;

public class WeatherCanvasView {

  private final Canvas canvas;
  public final AnimationHandler handler;
  private final AnimationTimer timer;
  private WeatherDrawingState ws;
  private GraphicsContext gc;
  private Font fontStyling;
  /**
   * Baseline of the day label. The temperature row is drawn 0.8 of the canvas height below it.
   */
  private int[] textPos = { 10, 25 };

  Image menu = ImageGrabber.getImage("/images/menu", "menu", ".png");
  /**
   * The menu is fitted into a 128x128 box whatever the canvas size; a 256x256 menu image gets a
   * scale of 0.5.
   */
  double scale = Math.min(128 / menu.getWidth(), 128 / menu.getHeight()); // Relative to image

  public static enum FontFormatLocal {
    Djuwara("font/Djuwara/Djuwara-1jgBe.ttf", 12),
    Museno("font/Museno/Museno-3l4yp.ttf", 16);
    private String url;
    private int size;

    FontFormatLocal(String url, int size) {
      this.url = url;
      this.size = size;
    }

    public String getUrl() {
      return url;

    }

    public int getSize() {
      return size;
    }
  }

  FontFormatLocal font = FontFormatLocal.Museno;
  private boolean shouldDraw = true;

  public void setX(double x) {
    this.canvas.setLayoutX(x);
  }

  public void setY(double y) {
    this.canvas.setLayoutY(y);

  }

  public double getX() {
    return this.canvas.getLayoutX();
  }

  public double getY() {
    return this.canvas.getLayoutY();
  }

  public WeatherCanvasView(double x, double y, int width, int height, WeatherDrawingState ws) {
    fontStyling = Font.loadFont(getClass().getResourceAsStream("/" + font.getUrl()), font.getSize());
    this.ws = ws;
    this.canvas = new Canvas(width, height);
    this.canvas.setLayoutX(x);
    this.canvas.setLayoutY(y);
    handler = new AnimationHandler();

    this.gc = this.canvas.getGraphicsContext2D();

    this.timer = new AnimationTimer() {
      @Override
      public void handle(long now) {
        draw();
      }
    };
    timer.start();
    startAnimation();
  }

  public void procureAnimContents(WeatherDrawingState s) {
    handler.procureAnimContents(s);
  }

  public Canvas getCanvas() {
    return canvas;
  }

  private void startAnimation() {
    new AnimationTimer() {
      @Override
      public void handle(long now) {
        draw();
      }
    }.start();
  }

  public void setShouldUpdate(boolean shouldUpdate) {
    this.handler.setShouldUpdate(shouldUpdate);
  }

  public void setVisible(boolean visible) {
    this.canvas.setVisible(visible);
  }

  public boolean isVisible() {
    return this.canvas.isVisible();
  }

  public void draw() {
    gc.clearRect(0, 0, canvas.getWidth(), canvas.getHeight());
    if (!canvas.isVisible() || !shouldDraw)
      return;

    // A missing day name is drawn as the text "null", so the width estimate below still has a
    // length to use.
    String dayText = (ws.dayString == null ? "null" : ws.dayString);

    ArrayList<ContentsAnim> list = this.handler.getDrawList();

    int index = 0;
    // The background is drawn first so every animation layer paints over it.
    gc.drawImage(menu, 0, 0, menu.getWidth() * scale, menu.getHeight() * scale);
    for (ContentsAnim h : list) {
      Image image = h.getCurrentImage();
      if (image == null)
        continue;

      // Each layer gets its own fit scale, so differently sized frames all fill the tile.
      double s = Math.min(canvas.getWidth() / image.getWidth(),
          canvas.getHeight() / image.getHeight());
      double w = image.getWidth() * s;
      double h2 = image.getHeight() * s;
      double x , y;
      double ox, oy;
      if (h.fileBaseName.startsWith("night")) {

      }
      // Snow and rain layers spread horizontally around the centre by list position, and odd
      // positions drop 3 px. With 3 layers, c = 2, so indexes 0, 1 and 2 get ox of -6, 0 and 6 and
      // oy of 0, 3 and 0.
      if (h.fileBaseName.startsWith("snow")) {
        int c = list.size() - 1;
        double dx = 6;
        double dy = 3;
        ox = (index * dx) - (c * (dx / 2));
        oy = (index % 2 == 0) ? 0 : dy;
        x = (canvas.getWidth() - w) / 2.0 + ox;
        y = (canvas.getHeight() - h2) / 2.0 + oy;
      } else if (h.fileBaseName.startsWith("rain")) {
        int c = list.size() - 1;
        double dx = 6;
        double dy = 3;
        ox = (index * dx) - (c * (dx / 2));
        oy = (index % 2 == 0) ? 0 : dy;
        x = (canvas.getWidth() - w) / 2.0 + ox;
        y = (canvas.getHeight() - h2) / 2.0 + oy;
      } else {
        x = (canvas.getWidth() - w) / 2.0;
        y = (canvas.getHeight() - h2) / 2.0;
      }

      gc.drawImage(image, x, y, w, h2);

      // Layers with no image skip this increment, so the offsets count only drawn layers, while c
      // counts the whole list.
      index++;
    }

    gc.setFill(new Color(0, 0, 0, 0.5));
    gc.setFont(fontStyling);

    // main info text
    int textWidth = (int) (fontStyling.getSize() * (dayText.length()) * 0.5);
    // The 12 px box spans y 13 to 25, sitting just above the label's baseline.
    gc.fillRoundRect(textPos[0], textPos[1] - 12, textWidth, 12, 10, 10);
    // From here on the fill is white, covering the label and all three temperatures.
    gc.setFill(Color.WHITE);
    gc.fillText(dayText, textPos[0], textPos[1]);

    // Minimum, current and maximum sit at 0, one third and two thirds of the width. Their y is 25
    // plus 80% of the height, so 127.4 on a 128 px canvas.
    gc.fillText(ws.weatherData.temp_min + "", textPos[0], textPos[1] + canvas.getHeight() * 0.8); // Temp min

    gc.fillText(ws.weatherData.temp + "", textPos[0] + canvas.getWidth() / 3, textPos[1] + canvas.getHeight() * 0.8); // Temp
    gc.fillText(ws.weatherData.temp_max + "", textPos[0] + (canvas.getWidth() / 3.0) * 2, textPos[1] + canvas.getHeight() * 0.8); // Temp max

  }

  public void addToRoot(Pane root) {
    root.getChildren().add(this.canvas);
  }
}
