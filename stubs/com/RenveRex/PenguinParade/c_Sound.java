// Stands in for the engine's runtime: a loaded sound, for a silent audio device.
package com.RenveRex.PenguinParade;

class c_Sound
{
	String m_path;

	c_Sound(String t_path){
		m_path=t_path;
	}
}
