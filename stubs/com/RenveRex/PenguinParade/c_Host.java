// Stands in for the engine's runtime: the host program. It opens the window, creates the game
// through bb_.bbMain(), calls p_OnCreate, then p_OnUpdate and p_OnRender at the update rate, and
// feeds key and mouse events to bb_input.
package com.RenveRex.PenguinParade;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.RenderingHints;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class c_Host
{
	static JFrame g_frame;
	static JPanel g_panel;
	static Timer g_timer;
	static BufferedImage g_back;

	public static void main(String[] t_args){
		SwingUtilities.invokeLater(c_Host::p_Start);
	}
	static void p_Start(){
		g_frame=new JFrame("Penguin Parade");
		g_panel=new JPanel(){
			@Override protected void paintComponent(Graphics t_g){
				super.paintComponent(t_g);
				t_g.drawImage(g_back,0,0,null);
			}
		};
		g_panel.setPreferredSize(new Dimension(960,640));
		g_panel.setFocusable(true);
		g_panel.setFocusTraversalKeysEnabled(false);
		g_panel.addKeyListener(new KeyAdapter(){
			@Override public void keyPressed(KeyEvent t_e){
				int t_key=p_Key(t_e.getKeyCode());
				if(t_key<512){
					if(bb_input.g_keyDown[t_key]==0){
						bb_input.g_keyHits[t_key]+=1;
					}
					bb_input.g_keyDown[t_key]=1;
				}
			}
			@Override public void keyReleased(KeyEvent t_e){
				int t_key=p_Key(t_e.getKeyCode());
				if(t_key<512){
					bb_input.g_keyDown[t_key]=0;
				}
			}
			@Override public void keyTyped(KeyEvent t_e){
				bb_input.g_chars.add((int)t_e.getKeyChar());
			}
		});
		MouseAdapter t_mouse=new MouseAdapter(){
			@Override public void mousePressed(MouseEvent t_e){
				p_Button(t_e,1);
			}
			@Override public void mouseReleased(MouseEvent t_e){
				p_Button(t_e,0);
			}
			@Override public void mouseMoved(MouseEvent t_e){
				bb_input.g_mouseX=t_e.getX();
				bb_input.g_mouseY=t_e.getY();
			}
			@Override public void mouseDragged(MouseEvent t_e){
				mouseMoved(t_e);
			}
		};
		g_panel.addMouseListener(t_mouse);
		g_panel.addMouseMotionListener(t_mouse);
		g_frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		g_frame.addWindowListener(new WindowAdapter(){
			@Override public void windowIconified(WindowEvent t_e){
				p_Run(()->bb_app.g_app.p_OnSuspend());
			}
			@Override public void windowDeiconified(WindowEvent t_e){
				p_Run(()->bb_app.g_app.p_OnResume());
			}
		});
		g_frame.add(g_panel);
		g_frame.pack();
		g_frame.setLocationRelativeTo(null);
		g_frame.setVisible(true);
		g_panel.requestFocusInWindow();
		p_Resized();
		// Swing's Timer takes whole milliseconds, so a rate of 60 gives a 16 ms delay, about 62.5
		// updates a second, while the engine keeps to the rate asked for.
		g_timer=new Timer(1000/bb_app.g_updateRate,t_e->p_Tick());
		p_Run(()->{
			bb_.bbMain();
			bb_app.g_app.p_OnCreate();
		});
		g_timer.start();
	}
	// Java's key codes are the game's, but for Enter (13) and Delete (46).
	static int p_Key(int t_code){
		if(t_code==KeyEvent.VK_ENTER){
			return 13;
		}
		if(t_code==KeyEvent.VK_DELETE){
			return 46;
		}
		return t_code;
	}
	static void p_Button(MouseEvent t_e,int t_down){
		int t_button=t_e.getButton()-1;
		if(t_button>=0 && t_button<3){
			if(t_down==1 && bb_input.g_mouseDown[t_button]==0){
				bb_input.g_mouseHits[t_button]+=1;
			}
			bb_input.g_mouseDown[t_button]=t_down;
		}
		bb_input.g_mouseX=t_e.getX();
		bb_input.g_mouseY=t_e.getY();
	}
	static void p_Resized(){
		bb_app.g_width=Math.max(1,g_panel.getWidth());
		bb_app.g_height=Math.max(1,g_panel.getHeight());
	}
	static void p_Tick(){
		p_Run(()->{
			p_Resized();
			bb_app.g_app.p_OnUpdate();
			bb_input.p_ClearHits();
			if(g_back==null || g_back.getWidth()!=bb_app.g_width || g_back.getHeight()!=bb_app.g_height){
				g_back=new BufferedImage(bb_app.g_width,bb_app.g_height,BufferedImage.TYPE_INT_RGB);
			}
			bb_graphics.g_target=g_back.createGraphics();
			bb_graphics.g_target.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
			try{
				bb_app.g_app.p_OnRender();
			}finally{
				bb_graphics.g_target.dispose();
				bb_graphics.g_target=null;
			}
			g_panel.repaint();
		});
	}
	// error("") is the game's own way to quit, and ends with 0; any other failure ends with 1.
	static void p_Run(Runnable t_call){
		try{
			t_call.run();
		}catch(RuntimeException e){
			if("".equals(e.getMessage())){
				System.exit(0);
			}
			e.printStackTrace();
			System.exit(1);
		}
	}
	static void p_RateChanged(){
		if(g_timer!=null){
			g_timer.setDelay(1000/bb_app.g_updateRate);
		}
	}
	// Flag 1 fills the screen; 0 goes back to a window of the given size.
	static void p_SetWindow(int t_width,int t_height,int t_flags){
		if(g_frame==null){
			return;
		}
		if((t_flags&1)!=0){
			GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().setFullScreenWindow(g_frame);
		}else{
			GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().setFullScreenWindow(null);
			g_panel.setPreferredSize(new Dimension(t_width,t_height));
			g_frame.pack();
		}
		g_panel.requestFocusInWindow();
	}
}
