// Stands in for the engine's runtime: the renderer, drawing with Java2D into the host's back
// buffer. Outside p_OnRender there is no target, and drawing does nothing.
package com.RenveRex.PenguinParade;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.RescaleOp;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

class bb_graphics
{
	static Graphics2D g_target;
	static float g_r=255.0f;
	static float g_g=255.0f;
	static float g_b=255.0f;
	static float g_a=1.0f;

	static float p_Clamp(float t_v,float t_max){
		return Math.max(0.0f,Math.min(t_max,t_v));
	}
	public static int g_SetColor(float t_r,float t_g,float t_b){
		g_r=p_Clamp(t_r,255.0f);
		g_g=p_Clamp(t_g,255.0f);
		g_b=p_Clamp(t_b,255.0f);
		return 0;
	}
	public static int g_SetAlpha(float t_a){
		g_a=p_Clamp(t_a,1.0f);
		return 0;
	}
	static boolean p_Paint(){
		// Outside p_OnRender this stub leaves every drawing call without effect and without a
		// word, unlike the engine, whose debug builds stop with an error when drawing is tried
		// there.
		if(g_target==null){
			return false;
		}
		g_target.setComposite(AlphaComposite.SrcOver);
		g_target.setColor(new Color((int)g_r,(int)g_g,(int)g_b,(int)(g_a*255.0f)));
		return true;
	}
	public static int g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		if(p_Paint()){
			g_target.fill(new Rectangle2D.Float(t_x,t_y,t_w,t_h));
		}
		return 0;
	}
	public static int g_DrawEllipse(float t_x,float t_y,float t_xr,float t_yr){
		if(p_Paint()){
			g_target.fill(new Ellipse2D.Float(t_x-t_xr,t_y-t_yr,t_xr*2.0f,t_yr*2.0f));
		}
		return 0;
	}
	public static int g_DrawLine(float t_x1,float t_y1,float t_x2,float t_y2){
		if(p_Paint()){
			g_target.draw(new Line2D.Float(t_x1,t_y1,t_x2,t_y2));
		}
		return 0;
	}
	// Reads data/path from the classpath; frames run left to right, row after row.
	public static c_Image g_LoadImage2(String t_path,int t_frameWidth,int t_frameHeight,int t_frameCount,int t_flags){
		BufferedImage t_sheet;
		try(InputStream t_in=bb_graphics.class.getResourceAsStream("/data/"+t_path)){
			if(t_in==null){
				return null;
			}
			t_sheet=ImageIO.read(t_in);
		}catch(IOException e){
			return null;
		}
		BufferedImage t_argb=new BufferedImage(t_sheet.getWidth(),t_sheet.getHeight(),BufferedImage.TYPE_INT_ARGB);
		t_argb.getGraphics().drawImage(t_sheet,0,0,null);
		int t_across=Math.max(1,t_argb.getWidth()/t_frameWidth);
		BufferedImage[] t_frames=new BufferedImage[t_frameCount];
		for(int t_i=0;t_i<t_frameCount;t_i++){
			t_frames[t_i]=t_argb.getSubimage((t_i%t_across)*t_frameWidth,(t_i/t_across)*t_frameHeight,t_frameWidth,t_frameHeight);
		}
		return new c_Image(t_frames,t_flags);
	}
	public static c_Image g_CreateImage(int t_width,int t_height,int t_frameCount,int t_flags){
		BufferedImage[] t_frames=new BufferedImage[t_frameCount];
		for(int t_i=0;t_i<t_frameCount;t_i++){
			t_frames[t_i]=new BufferedImage(t_width,t_height,BufferedImage.TYPE_INT_ARGB);
		}
		return new c_Image(t_frames,t_flags);
	}
	// Rotation is in degrees, counter-clockwise on screen; the frame is tinted by the colour and alpha.
	public static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		// A frame number out of range is skipped here without a word, unlike the engine's debug
		// builds, which stop with an error for an invalid image frame.
		if(g_target==null || t_frame<0 || t_frame>=t_image.m_frames.length){
			return 0;
		}
		AffineTransform t_saved=g_target.getTransform();
		g_target.translate(t_x,t_y);
		g_target.rotate(-Math.toRadians(t_rotation));
		g_target.scale(t_scaleX,t_scaleY);
		g_target.translate(-t_image.m_handleX,-t_image.m_handleY);
		BufferedImage t_img=t_image.m_frames[t_frame];
		if(g_r==255.0f && g_g==255.0f && g_b==255.0f){
			g_target.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,g_a));
			g_target.drawImage(t_img,0,0,null);
		}else{
			g_target.setComposite(AlphaComposite.SrcOver);
			g_target.drawImage(t_img,new RescaleOp(new float[]{g_r/255.0f,g_g/255.0f,g_b/255.0f,g_a},new float[4],null),0,0);
		}
		g_target.setTransform(t_saved);
		return 0;
	}
}
