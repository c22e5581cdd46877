import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.awt.image.VolatileImage;
import java.util.Arrays;

import javax.swing.JFrame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Plays the game in a real window (under Xvfb without a display) and reads what the timer
 * draws off the screen. The shipped pictures are all blank, so each gets a colour of its own.
 */
class AKB1MainTest {
	AKB1Main game;
	BufferedImage title = plain(Color.orange), back1 = plain(Color.red), back2 = plain(Color.green),
			back3b = plain(Color.blue), back3p = plain(Color.magenta), back3g = plain(Color.cyan), back4 = plain(Color.yellow);

	@BeforeEach
	void start() {
		game = new AKB1Main();
		game.img_title = title;
		game.img_back1 = back1;
		game.img_back2 = back2;
		game.img_back3b = back3b;
		game.img_back3p = back3p;
		game.img_back3g = back3g;
		game.img_back4 = back4;
	}

	@AfterEach
	void close() {
		game.mainwindow.dispose();
	}

	@Test
	void startOpensOneWindowShowingTheTitleRedrawnByTheTimer() throws Exception {
		JFrame w = game.mainwindow;
		assertFalse(w.getTitle().isEmpty());
		assertEquals(JFrame.EXIT_ON_CLOSE, w.getDefaultCloseOperation());
		assertEquals(1, Arrays.stream(Window.getWindows()).filter(Window::isShowing).count());
		Insets in = w.getInsets();
		assertEquals(480, w.getWidth() - in.left - in.right);
		assertEquals(300, w.getHeight() - in.top - in.bottom);
		assertShows(expected(title, 0), "the title");
		game.img_title = back3g;
		assertShows(expected(back3g, 0), "the title on a later tick");
	}

	@Test
	void eachClickAdvancesOneStoryScreen() throws Exception {
		for(int n = 2; n <= 34; n++){
			click();
			assertShows(expected(background(n), n - 1), "screen " + n);
		}
	}

	@Test
	void theEndingHoldsOnFurtherClicks() throws Exception {
		for(int n = 2; n <= 35; n++) click();
		assertShows(expected(back4, 34), "the ending");
		for(int i = 1; i <= 3; i++){
			click();
			assertShows(expected(back4, 34), "the ending after " + i + " more clicks");
		}
	}

	/** The background that screen n of the story takes. */
	BufferedImage background(int n) {
		if(n <= 3) return back1;
		if(n <= 7) return back2;
		if(n == 28) return back3g;
		if(n >= 32) return back4;
		return (n % 2 == 0) == (n < 28) ? back3b : back3p;
	}

	/**
	 * The content area with the given background and the lines of drawGameMain{line} (none for 0),
	 * drawn on an image of the window's own kind, so that the text's pixels match the screen's.
	 */
	BufferedImage expected(BufferedImage back, int line) throws Exception {
		VolatileImage img = game.mainwindow.createVolatileImage(480, 300);
		Graphics g = img.getGraphics();
		g.drawImage(back, 0, 0, null);
		g.setColor(Color.black);
		g.setFont(new Font("Serif", Font.BOLD, 15));
		if(line > 0) AKB1Main.class.getDeclaredMethod("drawGameMain" + line, Graphics.class).invoke(game, g);
		g.dispose();
		return img.getSnapshot();
	}

	void click() throws Exception {
		JFrame w = game.mainwindow;
		EventQueue.invokeAndWait(() -> w.dispatchEvent(new MouseEvent(w, MouseEvent.MOUSE_CLICKED,
				System.currentTimeMillis(), 0, 100, 100, 1, false, MouseEvent.BUTTON1)));
	}

	/** Waits for a tick of the timer to put exactly this picture into the content area. */
	void assertShows(BufferedImage want, String what) throws Exception {
		int[] wanted = want.getRGB(0, 0, 480, 300, null, 0, 480);
		long end = System.currentTimeMillis() + 3000;
		while(!Arrays.equals(wanted, screen().getRGB(0, 0, 480, 300, null, 0, 480))){
			assertTrue(System.currentTimeMillis() < end, what + " is not drawn");
			Thread.sleep(50);
		}
	}

	BufferedImage screen() throws Exception {
		Insets in = game.mainwindow.getInsets();
		Point p = game.mainwindow.getLocationOnScreen();
		return new Robot().createScreenCapture(new Rectangle(p.x + in.left, p.y + in.top, 480, 300));
	}

	static BufferedImage plain(Color c) {
		BufferedImage img = new BufferedImage(480, 300, BufferedImage.TYPE_INT_RGB);
		Graphics g = img.getGraphics();
		g.setColor(c);
		g.fillRect(0, 0, 480, 300);
		g.dispose();
		return img;
	}
}
