// Stands in for the engine's runtime: the app module (device size, clock, update rate, saved state).
package com.RenveRex.PenguinParade;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

class bb_app
{
	static c_App g_app;
	static int g_width=960;
	static int g_height=640;
	static int g_updateRate=60;
	static final long g_start=System.currentTimeMillis();

	public static int g_DeviceWidth(){
		return g_width;
	}
	public static int g_DeviceHeight(){
		return g_height;
	}
	public static int g_Millisecs(){
		return (int)(System.currentTimeMillis()-g_start);
	}
	public static int g_SetUpdateRate(int t_hertz){
		g_updateRate=t_hertz;
		c_Host.p_RateChanged();
		return 0;
	}
	// Flag 1 asks for the whole screen; 0 for a window of the given size.
	public static int g_SetDeviceWindow(int t_width,int t_height,int t_flags){
		c_Host.p_SetWindow(t_width,t_height,t_flags);
		return 0;
	}
	static Path p_StateFile(){
		return Path.of(System.getProperty("stateFile","state.txt"));
	}
	public static int g_SaveState(String t_state){
		try{
			Files.writeString(p_StateFile(),t_state,StandardCharsets.UTF_8);
		}catch(IOException e){
			bb_std_lang.print("SaveState failed: "+e.getMessage());
		}
		return 0;
	}
	public static String g_LoadState(){
		try{
			return Files.readString(p_StateFile(),StandardCharsets.UTF_8);
		}catch(IOException e){
			return "";
		}
	}
}
