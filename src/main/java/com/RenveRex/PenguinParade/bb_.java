package com.RenveRex.PenguinParade;

// The game's globals module. Each platform flag can be set at start by a -D system property of
// the same name, such as -DisOuya=1.
class bb_
{
	static float g_jscrw=480.0f;
	static float g_jscrh=320.0f;
	static float g_rawscrw=480.0f;
	static float g_rawscrh=320.0f;
	static float g_overscan=0.0f;
	static int g_iCadeControls=0;
	static int g_J_On_Able=0;
	static int g_GameNum=0;
	static int g_isOuya=Integer.getInteger("isOuya",0);
	static int g_OnScreenControls=Integer.getInteger("OnScreenControls",1);
	static int g_AccelerometerControls=Integer.getInteger("AccelerometerControls",0);
	static int g_HasMusicStream=Integer.getInteger("HasMusicStream",1);
	static int g_UseHDImages=Integer.getInteger("UseHDImages",1);
	static int g_DebugMode=Integer.getInteger("DebugMode",0);
	static int g_J_On_Allow=Integer.getInteger("J_On_Allow",0);

	public static int bbMain(){
		new c_MyApp().m_MyApp_new();
		return 0;
	}
}
