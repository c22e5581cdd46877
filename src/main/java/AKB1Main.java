/*
 * A click-through story shown in one window: the constructor sizes a frame to a 480 by 300 content
 * area, loads seven images from the classpath, sets up a two-buffer strategy and starts a timer
 * that redraws the whole screen every 100 ms. A mouse click only increments gamestate, and each
 * timer tick reads gamestate to pick one background image and one text screen. The buffer must
 * exist before the timer is scheduled, since the first tick runs at once and uses it. Drawing
 * happens only on the timer thread, never in response to repaint events.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferStrategy;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

public class AKB1Main{
	/**
	 * Once the constructor returns, the window and the timer's non-daemon thread keep the program
	 * running until the frame is closed, which exits the JVM.
	 */
	public static void main(String[] args) {
		new AKB1Main();
	}
	
	JFrame mainwindow;
	BufferStrategy buffer;
	/**
	 * Backgrounds by gamestate: back1 for 2 to 3, back2 for 4 to 7, back3b, back3p and back3g for
	 * 8 to 31, back4 for 32 and up. The title image is for 1. A failed read leaves a field null
	 * and is only printed.
	 */
	BufferedImage img_back1,img_back2,img_back3b,img_back3p,img_back3g,img_back4,img_title;
	/**
	 * 1 is the title screen, and 2 to 35 are the story screens. Mouse clicks write this value, and
	 * the timer thread reads it on every tick, so it is volatile for the timer to see each click.
	 */
	volatile int gamestate;
	
	public AKB1Main(){
		gamestate = 1;
		//ウィンドウの設定
		mainwindow = new JFrame("AKB48個別握手会しゅみれ～しょんゲーム in幕張メッセ　＃1");
		mainwindow.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// The frame is shown before its insets are read, because the border and title bar sizes
		// are only known once the frame is displayable; before that the insets are zero.
		// It is shown at the content size already: without a window manager, a frame shown at 0 by
		// 0 and resized at once can still change size while the buffer strategy below is made, and
		// then keeps a back buffer of 1 by 1 pixel, leaving the window grey.
		mainwindow.setSize(480, 300);
		mainwindow.setVisible(true);
		Insets in = mainwindow.getInsets();
		// This adds the border sizes so that the content area, not the whole frame, is 480 by 300.
		// For example, insets of 8 left, 8 right, 31 top and 8 bottom give a frame of 496 by 339.
		mainwindow.setSize(480 + in.left + in.right, 300 + in.top + in.bottom);
		
		//マウスの設定
		mainwindow.addMouseListener(new GameMouseAdapter());		

		//画像の読み込み
		try{
			// A relative resource name is resolved against this class's package, which here is the
			// default package, so the images are looked up at the classpath root.
			img_back1 = ImageIO.read(getClass().getResource("scene1.jpg"));
		}catch(IOException e){
			e.printStackTrace();
		}
		try{
			img_back2 = ImageIO.read(getClass().getResource("scene2.jpg"));
		}catch(IOException e){
			e.printStackTrace();
		}
		try{
			img_back3b = ImageIO.read(getClass().getResource("scene3_b.jpg"));
		}catch(IOException e){
			e.printStackTrace();
		}
		try{
			img_back3p = ImageIO.read(getClass().getResource("scene3_p.jpg"));
		}catch(IOException e){
			e.printStackTrace();
		}
		try{
			img_back3g = ImageIO.read(getClass().getResource("scene3_g.jpg"));
		}catch(IOException e){
			e.printStackTrace();
		}
		try{
			img_back4 = ImageIO.read(getClass().getResource("scene4.jpg"));
		}catch(IOException e){
			e.printStackTrace();
		}
		try{
			img_title = ImageIO.read(getClass().getResource("game_title.jpg"));
		}catch(IOException e){
			e.printStackTrace();
		}

		//ダブルバッファの設定
		mainwindow.setIgnoreRepaint(true);
		// The timer draws into the back buffer and then shows it, so a half-drawn frame never
		// appears on screen.
		mainwindow.createBufferStrategy(2);
		buffer = mainwindow.getBufferStrategy();
			
		//ゲームを動作させるタイマーの設定
		Timer t = new Timer();
		// The first run is at once and then every 100 ms, so a click appears within about a tenth
		// of a second. The task runs on the timer's own thread, not the event thread.
		t.schedule(new GameTask(),0,100);
	}
	
	/**
	 * Each drawGameMainN draws the text for gamestate N+1. Its lines sit at y 250 and 270, near
	 * the bottom of the 300-high content area, over the background.
	 */
	void drawGameMain1(Graphics g){
		g.drawString("握手会ｷﾀ━━━(ﾟ∀ﾟ)━━━!!",10,250);
		g.drawString("京葉線混みすぎだろ…",10,270);
	}
	
	void drawGameMain2(Graphics g){
		g.drawString("まぁ せっかく店長に休日を貰ったんだし",10,250);
		g.drawString(" 楽しまなくっちゃ！",10,270);
	}

	void drawGameMain3(Graphics g){
		g.drawString("うわ～ 混んでるよ…",10,250);
		g.drawString("なんかみんなオシャレw",10,270);
	}

	void drawGameMain4(Graphics g){
		g.drawString("あっ！ たもさんだ(笑)！",10,250);
		g.drawString("ダンスうまw",10,270);
	}

	void drawGameMain5(Graphics g){
		g.drawString("そろそろ３部の時間だw",10,250);
		g.drawString(" あっちゃんレーンに行きますかw",10,270);
	}

	void drawGameMain6(Graphics g){
		g.drawString("ドキドキするぜ！！",10,250);
		// Asides that mark a passing of time are drawn further right and lower, at x 200 and y
		// 280.
		g.drawString("( 数十分後… )",200,280);
	}
	
	void drawGameMain7(Graphics g){
		g.drawString("あっちゃんw！！",10,250);
		g.drawString(" いつも応援してるよ！",10,270);
	}
	
	void drawGameMain8(Graphics g){
		g.drawString("ホントですかぁ～？",10,250);
		g.drawString("ありがとうございますっ！",10,270);
	}

	void drawGameMain9(Graphics g){
		g.drawString("(おいおい いつもの塩対応かよw　orz)",10,250);
		g.drawString("昨日のMステ可愛かったねw！",10,270);
	}

	void drawGameMain10(Graphics g){
		g.drawString("ホントですかぁ～？",10,250);
		g.drawString("ありがとうございま…",10,270);
	}

	void drawGameMain11(Graphics g){
		g.drawString("？？？？？",10,250);
	}

	void drawGameMain12(Graphics g){
		g.drawString("あっ！ もしかして",10,250);
		g.drawString(" ソルトの時の方ですか？？",10,270);
	}

	void drawGameMain13(Graphics g){
		g.drawString("(ソルトの時？食塩のことか？？)",10,250);
		g.drawString("ソルト？？",10,270);
	}

	void drawGameMain14(Graphics g){
		g.drawString("あっ すいません (くしゃあつ)",10,250);
		g.drawString("ペットショップの店員さんですよね？",10,270);
	}

	void drawGameMain15(Graphics g){
		g.drawString("(まさかの認知か？？ いや でもそんな事言った覚えないし…)",10,250);
		g.drawString("そうだけど… 初めてあったはずじゃ…",10,270);
	}

	void drawGameMain16(Graphics g){
		g.drawString("あっ～ やっぱり！よく行かせていただいてるんですよ～",10,250);
		g.drawString("そのペットショップさんに:)",10,270);
	}

	void drawGameMain17(Graphics g){
		g.drawString("まじ？ だから俺の事知ってたんだ",10,250);
	}

	void drawGameMain18(Graphics g){
		g.drawString("はいw なんか好きなんでw",10,250);
	}

	void drawGameMain19(Graphics g){
		g.drawString("(嘘だろ！！！ まさかの神告白ｷﾀ━━━(ﾟ∀ﾟ)━━━!!)",10,250);
	}

	void drawGameMain20(Graphics g){
		g.drawString("あたし動物見てるの好きなんですよ～",10,250);
		g.drawString("この前も優子と一緒に行ったり…",10,270);
	}

	void drawGameMain21(Graphics g){
		g.drawString("(んもぅ！ なんだ! 動物の事かよ！)",10,250);
		g.drawString("へぇ～ そうなんだ～　(orz)",10,270);
	}

	void drawGameMain22(Graphics g){
		g.drawString("よかったら…　明日…",10,250);
	}

	void drawGameMain23(Graphics g){
		g.drawString("？？？？？",10,250);
	}

	void drawGameMain24(Graphics g){
		g.drawString("あたしの家に来ていただけませんか？？",10,250);
		g.drawString("最近なんかココアが元気なくて…",10,270);
	}

	void drawGameMain25(Graphics g){
		g.drawString("(ネ申アクシデントｷﾀ━━━(ﾟ∀ﾟ)━━━!!)",10,250);
		g.drawString("明後日なら全然OKだよw　(キリッ！)",10,270);
	}

	void drawGameMain26(Graphics g){
		g.drawString("ありがとうございます！:)",10,250);
		g.drawString("あと色々とお話し…",10,270);
	}

	void drawGameMain27(Graphics g){
		g.drawString("そろそろお時間でーす",10,250);
	}

	void drawGameMain28(Graphics g){
		g.drawString("なんか言おうとしてなかった？？",10,250);
	}

	void drawGameMain29(Graphics g){
		g.drawString("あっ　いいんです(笑)",10,250);
		g.drawString("じゃあ 明後日ペットショップで！",10,270);
	}

	void drawGameMain30(Graphics g){
		g.drawString("分かった！",10,250);
		g.drawString("(数時間後)",200,280);
	}

	void drawGameMain31(Graphics g){
		g.drawString("( ﾟ∀ﾟ)ｱﾊﾊ八八ﾉヽﾉヽﾉヽﾉ ＼ / ＼/ ＼",10,250);
		g.drawString("今日は楽しかったなぁ～",10,270);
	}

	void drawGameMain32(Graphics g){
		g.drawString("あっちゃんとプライベートで会う約束もしたしw",10,250);
		g.drawString("明後日も楽しみ～w",10,270);
	}

	void drawGameMain33(Graphics g){
		g.drawString("そういえば あっちゃん家ってどんな感じなんだろ～",10,250);
		g.drawString("(*≧ω≦)キャハハ♪",10,270);
	}

	void drawGameMain34(Graphics g){
		// The closing screen sits nearer the middle, at x 180 to 200, and is also shown for every
		// click after the last one.
		g.drawString("To Be Continued",180,260);
		g.drawString("第２話に続く",200,280);
	}
	
	void drawGameTitle(Graphics g){
		g.drawImage(img_title,0,0,mainwindow);
	}
	
	class GameTask extends TimerTask{
		public void run() {
			// When the back buffer has lost its contents, this tick draws nothing, and the next
			// tick 100 ms later tries again.
			if(!buffer.contentsLost()){	
				Graphics g = buffer.getDrawGraphics();
				// The buffer covers the whole frame, title bar and borders included, so the origin
				// is moved by the insets; after that, (0, 0) in every draw method is the top-left
				// of the content area.
				Insets ins = mainwindow.getInsets();
				g.translate(ins.left, ins.top);
				
				g.setColor(Color.black);
				g.setFont(new Font("Serif",Font.BOLD,15));
				
				//背景を描く処理
				if(gamestate == 1){ 
					drawGameTitle(g); //ゲームタイトルを描く
				}
				if(gamestate >= 2 && gamestate <= 3){
					g.drawImage(img_back1,0,0,mainwindow); //写真・背景を描く
				}
				if(gamestate >= 4 && gamestate <= 7){
					g.drawImage(img_back2,0,0,mainwindow); //写真・背景を描く
				}				
				// From 8 to 26 even states use back3b and odd states use back3p. At 28 the pattern
				// switches to back3g and then flips: 29 and 31 use back3b and 30 uses back3p. For
				// example, 27 gives back3p, 28 back3g and 29 back3b.
				if(gamestate == 8 || gamestate == 10 || gamestate == 12 || gamestate == 14 || gamestate == 16 || gamestate == 18 || gamestate == 20 || gamestate == 22 || gamestate == 24 || gamestate == 26 || gamestate == 29 || gamestate == 31){
					g.drawImage(img_back3b,0,0,mainwindow); //写真・背景を描く
				}
				if(gamestate == 9 || gamestate == 11 || gamestate == 13 || gamestate == 15 || gamestate == 17 || gamestate == 19 || gamestate == 21 || gamestate == 23 || gamestate == 25 || gamestate == 27 || gamestate == 30){
					g.drawImage(img_back3p,0,0,mainwindow); //写真・背景を描く
				}
				if(gamestate == 28){
					g.drawImage(img_back3g,0,0,mainwindow); //写真・背景を描く
				}
				// Having no upper bound, this keeps back4 for every state past 35, so extra clicks
				// never leave the screen without a background.
				if(gamestate >= 32){
					g.drawImage(img_back4,0,0,mainwindow); //写真・背景を描く
				}
				
				//テキストを描く処理
				if(gamestate == 1) drawGameTitle(g); //ゲームタイトルを描く
				else if(gamestate == 2) drawGameMain1(g); //ゲーム本編1を描く
				else if(gamestate == 3) drawGameMain2(g); //ゲーム本編2を描く
				else if(gamestate == 4) drawGameMain3(g); //ゲーム本編3を描く
				else if(gamestate == 5) drawGameMain4(g); //ゲーム本編4を描く
				else if(gamestate == 6) drawGameMain5(g); //ゲーム本編5を描く
				else if(gamestate == 7) drawGameMain6(g); //ゲーム本編6を描く
				else if(gamestate == 8) drawGameMain7(g); //ゲーム本編7を描く
				else if(gamestate == 9) drawGameMain8(g); //ゲーム本編8を描く
				else if(gamestate == 10) drawGameMain9(g); //ゲーム本編9を描く
				else if(gamestate == 11) drawGameMain10(g); //ゲーム本編10を描く
				else if(gamestate == 12) drawGameMain11(g); //ゲーム本編11を描く
				else if(gamestate == 13) drawGameMain12(g); //ゲーム本編12を描く
				else if(gamestate == 14) drawGameMain13(g); //ゲーム本編13を描く
				else if(gamestate == 15) drawGameMain14(g); //ゲーム本編14を描く
				else if(gamestate == 16) drawGameMain15(g); //ゲーム本編15を描く
				else if(gamestate == 17) drawGameMain16(g); //ゲーム本編16を描く
				else if(gamestate == 18) drawGameMain17(g); //ゲーム本編17を描く
				else if(gamestate == 19) drawGameMain18(g); //ゲーム本編18を描く
				else if(gamestate == 20) drawGameMain19(g); //ゲーム本編19を描く
				else if(gamestate == 21) drawGameMain20(g); //ゲーム本編20を描く
				else if(gamestate == 22) drawGameMain21(g); //ゲーム本編21を描く
				else if(gamestate == 23) drawGameMain22(g); //ゲーム本編22を描く
				else if(gamestate == 24) drawGameMain23(g); //ゲーム本編23を描く
				else if(gamestate == 25) drawGameMain24(g); //ゲーム本編24を描く
				else if(gamestate == 26) drawGameMain25(g); //ゲーム本編25を描く
				else if(gamestate == 27) drawGameMain26(g); //ゲーム本編26を描く
				else if(gamestate == 28) drawGameMain27(g); //ゲーム本編27を描く
				else if(gamestate == 29) drawGameMain28(g); //ゲーム本編28を描く
				else if(gamestate == 30) drawGameMain29(g); //ゲーム本編29を描く
				else if(gamestate == 31) drawGameMain30(g); //ゲーム本編30を描く
				else if(gamestate == 32) drawGameMain31(g); //ゲーム本編31を描く
				else if(gamestate == 33) drawGameMain32(g); //ゲーム本編32を描く
				else if(gamestate == 34) drawGameMain33(g); //ゲーム本編33を描く
				else if(gamestate >= 35) drawGameMain34(g); //ゲーム本編34を描く
				
				// The graphics is released before show, because a new one is taken from the buffer
				// on each tick.
				g.dispose();
				buffer.show();
			}
		}
	}
	
	class GameMouseAdapter extends MouseAdapter{
		/**
		 * Clicks have no upper limit; once gamestate reaches 35 it keeps growing, but the screen
		 * stays on the last one.
		 */
		public void mouseClicked(MouseEvent e){				
			//クリックでゲームを進める。
			gamestate++;
		}
	}
	
}
