// Stands in for the engine's runtime: an image split into frames, with its handle.
package com.RenveRex.PenguinParade;

import java.awt.image.BufferedImage;

class c_Image
{
	BufferedImage[] m_frames;
	float m_handleX;
	float m_handleY;

	c_Image(BufferedImage[] t_frames,int t_flags){
		m_frames=t_frames;
		// Flag 1 puts the handle at the frame's centre.
		if((t_flags&1)!=0){
			m_handleX=t_frames[0].getWidth()/2.0f;
			m_handleY=t_frames[0].getHeight()/2.0f;
		}
	}
}
