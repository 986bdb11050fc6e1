/*
 * Runs a tile-based penguin rescue game on a fixed-rate app framework. p_OnUpdate reads mouse,
 * touch, keys and pads, then dispatches on m_GameMode to the loader, menu, level, pause and
 * options screens. Those screens queue draw commands into m_sprt, and p_OnRender scales the queue
 * to the device and plays it back. Level state is spread over shared arrays: m_grid for tiles,
 * m_obj for penguins, m_plr for player and level values, and m_Part and m_Star for effects.
 * p_LoadGame must clear them through p_FlushGame before p_GetLev decodes a level. Settings, badges
 * and results persist as one '|'-separated string written by p_Save and read by p_Load.
 */
package com.RenveRex.PenguinParade;

/**
 * Game state lives in flat arrays with fixed strides: m_obj has 20 floats per pen for 50 pens,
 * m_Part and m_Star have 10 per entry, m_grid has 10 per cell with a row stride of 50, and m_sprt
 * has 15 per queued entry. Fields such as m_n, m_u, m_g and m_e are shared scratch counters, so a
 * method that loops on one must not call another method that reuses it.
 */
class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	int m_TotalWords=0;
	int m_wlb=0;
	int m_KeyPadMouse=0;
	int m_J_Fullscreen=0;
	int m_FirstLoad_Jingle=0;
	int m_MenuSelect=0;
	float m_MenuScrollAim=0.0f;
	/**
	 * Body of the last matching HTTP response; p_GetURL resets it to "N/A" whenever it sends a
	 * request.
	 */
	String m_URLData="N/A";
	c_HttpRequest m_get_req=null;
	/**
	 * 0 while a request from p_GetURL is outstanding, 1 once p_OnHttpRequestComplete has stored
	 * its reply.
	 */
	int m_GotURL=0;
	/**
	 * Screen selector read by p_OnUpdate: 1 menu, 2 store results then return to the menu, 4 quit
	 * prompt, 5 finish loading, 10 level running, 11 load the chosen level. p_OnSuspend and
	 * p_OnResume treat values below 10 as out of play.
	 */
	int m_GameMode=0;
	int m_J_WW=0;
	int m_J_WH=0;
	float m_J_AX_Level=0.0f;
	float m_J_AY_Level=0.0f;
	float m_J_CLS_R=0.0f;
	float m_J_CLS_G=0.0f;
	float m_J_CLS_B=0.0f;
	float m_J_CLS_A=0.0f;
	/**
	 * Asset scale factor of 1, 2 or 4, chosen from the device size. m_J_RetinaD holds its
	 * reciprocal, which shrinks the larger images back to virtual size when they are drawn.
	 */
	int m_J_Retina=0;
	float m_J_RetinaD=0.0f;
	c_Image[] m_img=new c_Image[100];
	/**
	 * Three ints per image slot: width, height and frame count as loaded, already multiplied by
	 * m_J_Retina. Font slots differ and hold the glyph advance and line height instead.
	 */
	int[] m_imgd=new int[300];
	int m_J_Font=0;
	/**
	 * Loading stage. 0 means loading is done and p_OnUpdate runs the screens; any positive value
	 * makes p_Loader load that stage on the next tick.
	 */
	int m_J_Loader=0;
	/**
	 * Chosen level number, 1-based. It also selects the result row (m_GameType-1)*10 and the hint
	 * text shown in p_Game.
	 */
	int m_GameType=0;
	/**
	 * Menu slide-in counter that rises from -32 to 0 in steps of 2. p_InGame sets it back to -32
	 * so the menu slides in again after a level.
	 */
	int m_MenuIn=0;
	int m_ToSprites=0;
	/**
	 * While paused, m_PausedMove is +1 as the panel slides in and -1 as it slides out. m_PausedIn
	 * is the panel position in virtual pixels, from -64 up to half the screen height.
	 */
	int m_Paused=0;
	int m_PausedMove=0;
	int m_PausedIn=0;
	int m_n=0;
	/**
	 * Pop-up slots for p_ShowBadges: the badge id and animation tick for each slot; a tick of 0
	 * hides the slot.
	 */
	int[] m_BadgeGet=new int[15];
	int[] m_BadgeTick=new int[15];
	/**
	 * One flag per badge, saved as eight 32-bit words by p_Save.
	 */
	boolean[] m_Badge=new boolean[256];
	/**
	 * Virtual button states indexed like the p_PlayKey codes, plus 16, 17 and 19 for back. Value 2
	 * comes from p_iCade letters and lasts until the matching release letter arrives. Value 1 from
	 * the on-screen pad is cleared by the next p_OnUpdate. Slot 19 is rewritten every tick from a
	 * key or pad hit.
	 */
	int[] m_but=new int[20];
	/**
	 * Persistent settings: [5] sound mode (0 off, 1 effects and music, 2 effects, 3 music), [10]
	 * and [11] on-screen pad x and its distance from the bottom, [12] pad size in tenths, and [14]
	 * overscan margin.
	 */
	int[] m_Set=new int[25];
	/**
	 * Result rows of ten. Index (level-1)*10 holds scores; the same row offset by 150 holds the
	 * rescued count at slot 0 and the carried skill counts at slots 1 to 8.
	 */
	int[] m_High=new int[750];
	/**
	 * Audio channel numbers. p_OnCreate fills the array with 0..32 so each index equals its
	 * channel.
	 */
	int[] m_chan=new int[33];
	/**
	 * m_lmsr is the time of the previous render, m_fpsr the instantaneous frame rate and m_fpsra
	 * its running average.
	 */
	int m_lmsr=0;
	int m_fpsr=0;
	int m_fpsra=0;
	/**
	 * Virtual-to-device scale, recomputed on every p_OnRender. p_OnUpdate divides by it to map
	 * touch and mouse positions back into virtual pixels.
	 */
	float m_scaleX=0.0f;
	float m_scaleY=0.0f;
	/**
	 * Records which axis decided the fit in p_OnRender (1 width, 2 height). p_PauseMenu reuses it
	 * as a red component.
	 */
	int m_r=0;
	/**
	 * 1 when the virtual screen is at least as wide as it is tall, 0 in portrait; the pause
	 * buttons switch layout on it.
	 */
	int m_Orientation=0;
	/**
	 * Next free float index in m_sprt, always a multiple of 15. p_CLS2D sets it back to 0.
	 */
	int m_sprtup=0;
	/**
	 * Room for 2500 queued draw entries of 15 floats each.
	 */
	float[] m_sprt=new float[37500];
	int m_a=0;
	int m_BankLoader=0;
	c_DataBuffer m_BankFile=null;
	int m_BankLoaded=0;
	int m_e=0;
	int[] m_WordBank=new int[5];
	int m_wlbyte=0;
	/**
	 * When 1, p_Game and p_InGame leave out the HUD and the pause icon.
	 */
	int m_ScreenshotMode=0;
	int m_J_MusicPlaying=0;
	int m_lmsu=0;
	int m_fpsu=0;
	int m_fpsua=0;
	/**
	 * Mouse position in virtual pixels; m_mwx and m_mwy keep the previous tick's value.
	 */
	int m_mx=0;
	int m_mwx=0;
	int m_my=0;
	int m_mwy=0;
	/**
	 * Mouse-down state from the last tick. m_mdAll is 1 when the mouse or any touch is down, and
	 * m_mdAll2 is a mouse hit this tick.
	 */
	int m_md=0;
	int m_mdAll=0;
	int m_mdAll2=0;
	/**
	 * Up to ten touch points in virtual coordinates, refreshed by each p_OnUpdate. A released
	 * point gets -3717 in both coordinates, so no on-screen box can contain it.
	 */
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	/**
	 * Pointer latch. Once a tap has been acted on, it stays 1 until every pointer is released, so
	 * one press fires one action. m_kdis does the same for keys and pads, and m_mdel only counts
	 * down to 0.
	 */
	int m_mdis=0;
	int m_mdel=0;
	int m_kdis=0;
	int m_CreditsOn=0;
	int m_OptionsOn=0;
	int m_BadgesOn=0;
	/**
	 * Background target colour and current colour; p_DoBG eases the current colour toward the
	 * target.
	 */
	float m_bgraim=0.0f;
	float m_bggaim=0.0f;
	float m_bgbaim=0.0f;
	float m_bgr=0.0f;
	float m_bgg=0.0f;
	float m_bgb=0.0f;
	float m_J_ClipA=0.0f;
	float m_J_ClipB=0.0f;
	float m_J_ClipC=0.0f;
	float m_J_ClipD=0.0f;
	/**
	 * Current draw state copied into every queued entry: scale, rotation (stored negated by
	 * p_SetRot), colour 0..255, alpha and blend.
	 */
	float m_J_Scale_X=0.0f;
	float m_J_Scale_Y=0.0f;
	float m_J_Rot=0.0f;
	float m_J_R=0.0f;
	float m_J_G=0.0f;
	float m_J_B=0.0f;
	float m_J_A=0.0f;
	int m_J_Blend=0;
	/**
	 * Width of the badge panel in pixels, eased by p_OnUpdate toward jscrw-140 when open and
	 * toward 0 when closed.
	 */
	float m_BadgesIn=0.0f;
	float m_BarWide=0.0f;
	int m_MenuTap=0;
	float m_dx=0.0f;
	int m_CogOpt=1;
	c_Sound[] m_sfx=new c_Sound[100];
	/**
	 * Channel index last used by p_PlaySFX, cycling 0..23.
	 */
	int m_LChan=0;
	int m_g=0;
	int m_t=0;
	int m_s=0;
	int m_l=0;
	int m_m=0;
	int m_b=0;
	int m_c=0;
	int m_d=0;
	int m_f=0;
	/**
	 * m_MenuScroll eases toward m_MenuScrollAim by one eighth per menu tick.
	 */
	float m_MenuAccel=0.0f;
	float m_MenuScroll=0.0f;
	int m_y=0;
	int m_x=0;
	float m_CogSpin=0.0f;
	int m_mcx=0;
	int m_mcy=0;
	int m_h=0;
	int m_u=0;
	float m_cx=0.0f;
	float m_cy=0.0f;
	float m_dy=0.0f;
	/**
	 * Slot 0 holds the number of penguins a level starts with; p_Menu sets it to 10.
	 */
	int[] m_StartSet=new int[100];
	int m_q=0;
	/**
	 * Per-level values: [1] selected penguin, [2] selected skill 0..4, [8] and [9] nearest penguin
	 * to the left and right, [11] and [12] the selected penguin's screen position, [30] time left
	 * in ticks, [50]..[57] skill counts, [96]..[99] edge-trigger latches, [490] penguin count,
	 * [496]/[497] start tile and [498]/[499] exit tile.
	 */
	float[] m_plr=new float[512];
	int m_BadgeSel=0;
	/**
	 * Credits scroll distance in pixels; p_Menu raises it 0.5 per tick and wraps it.
	 */
	float m_credscrA=0.0f;
	int m_credscrB=0;
	int m_Score=0;
	/**
	 * Per-pen fields: [0] in use, [1]/[2] tile column and row, [3]/[4] offsets within the tile,
	 * [5] facing -1 or 1, [7] state timer, [9] state, [13] animation frame, [14] fall speed, [15]
	 * facing to adopt after a turn, and [19] ticks of ground contact left.
	 */
	float[] m_obj=new float[5100];
	/**
	 * Why the level ended: -1 quit, 1 complete, 8 out of time, 9 a penguin fell, 0 not set.
	 */
	int m_EndReason=0;
	int m_wr=0;
	/**
	 * Camera offset subtracted from world positions, with its easing target in m_aimx/m_aimy.
	 */
	float m_scrx=0.0f;
	float m_aimx=0.0f;
	float m_scry=0.0f;
	float m_aimy=0.0f;
	/**
	 * Highest star index that is animated; loops run from 0 to this value inclusive.
	 */
	int m_MostStars=100;
	float[] m_Star=new float[5100];
	/**
	 * m_ControlX/Y is the combined analogue input for this tick in -1..1. m_ControlX2/Y2 are the
	 * ramps built up by held direction keys.
	 */
	float m_ControlX=0.0f;
	float m_ControlY=0.0f;
	float m_ControlY2=0.0f;
	float m_ControlX2=0.0f;
	int m_w=0;
	int m_i=0;
	/**
	 * Level tiles. The code only uses slot 0 of each cell, at (row*50+column)*10. Values: 0 empty,
	 * 1..8 ground, 9 start, 10 exit, 50..55 pickups.
	 */
	float[] m_grid=new float[5000000];
	/**
	 * Highest particle index in use by the particle loops, inclusive.
	 */
	int m_MostParticles=250;
	// Ten floats per particle: type, x, y, dx, dy, rotation, spin, alpha, ink, frame/value
	float[] m_Part=new float[5100];
	/**
	 * Skill index requested by a HUD tap, or -1 for none. p_Game applies it on the next tick and
	 * then clears it.
	 */
	int m_DoTask=-1;
	/**
	 * Nonzero once the level has ended; p_OnUpdate then runs p_GameOver.
	 */
	int m_EndofGame=0;
	/**
	 * 3x3 neighbourhood written by p_GetMatrix at indices 1..9, row by row from the row above: 2
	 * above, 4 left, 5 own cell, 6 right, 8 below.
	 */
	int[] m_matrix=new int[50];
	int m_v=0;
	/**
	 * Keyboard focus in the pause panel: -2 quit, -1 restart, 0 resume, 1 options.
	 */
	int m_PausedMenu=0;
	int m_o=0;
	/**
	 * Angles and settings for the pause screen's orbiting trail; the pulse and wave can be tuned
	 * with the direction keys.
	 */
	float m_PauseRot=0.0f;
	float m_PauseRotB=0.0f;
	float m_PausePulse=25.0f;
	float m_PauseRotC=0.0f;
	float m_PauseWave=25.0f;
	/**
	 * Trail points as x,y pairs. The newest point goes into 202/203, and each tick the older
	 * points shift one place toward index 0.
	 */
	float[] m_PauseBit=new float[512];
	/**
	 * Name of the last tune started, which p_PlayTune replays when passed "-1".
	 */
	String m_LastTune="";
	/**
	 * Game-over animation counter. It climbs during the level's ending and falls back in the menu.
	 */
	int m_Ending=0;
	/**
	 * Options panel slide position, 0 hidden and 30 fully in.
	 */
	int m_OptionsIn=0;
	/**
	 * The options panel's own key and pointer latches, separate from m_kdis and m_mdis, which the
	 * panel holds set.
	 */
	int m_Okdis=0;
	int m_Omdis=0;
	/**
	 * Focused options row; 0 is the back cog.
	 */
	int m_OptionsSelect=0;
	/**
	 * Slot of the last image created by p_ReserveImg.
	 */
	int m_ToTileNum=0;
	/**
	 * On-screen pad centre in virtual pixels and its scale, derived from m_Set each tick.
	 */
	int m_DPadX=0;
	int m_DPadY=0;
	float m_DPadZ=0.0f;
	/**
	 * Accelerometer reading relative to the calibrated level, with m_J_AXU/AYU as its smoothed
	 * value.
	 */
	float m_J_AX=0.0f;
	float m_J_AY=0.0f;
	float m_J_AXU=0.0f;
	float m_J_AYU=0.0f;
	/**
	 * Framework-style initialiser: runs the base initialiser and returns this so calls can be
	 * chained.
	 */
	public final c_MyApp m_MyApp_new()
	{
		super.m_App_new();
		return this;
	}
	/**
	 * Sends an asynchronous GET to "URL?data" with this object as listener, so
	 * p_OnHttpRequestComplete receives the reply. m_URLData and m_GotURL are cleared so a new
	 * reply can be told apart from an older one.
	 */
	public final int p_GetURL(String t_URL,String t_Data)
	{
		m_URLData = "N/A";
		m_get_req = (new c_HttpRequest()).m_HttpRequest_new2("GET",t_URL+"?"+t_Data,this);
		m_get_req.p_Send();
		bb_std_lang.print("Requesting URL");
		m_GotURL = 0;
		return 0;
	}
	/**
	 * Loads an image strip into slot t_fi. It picks the "-hd" or "-hd2" file for m_J_Retina 2 or
	 * 4, multiplies the cell size to match, and records the cell size and frame count in m_imgd.
	 * Example: a 32x32 icon at retina 2 loads "name-hd.png" as 64x64 cells, and m_imgd holds 64,
	 * 64.
	 */
	public final int p_LoadImg(int t_fi,String t_file,int t_width,int t_height,int t_frames,int t_flags)
	{
		if(m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		// The slot is emptied first so it never keeps the previous image once a reload is
		// requested.
		m_img[t_fi]=null;
		m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*t_width,m_J_Retina*t_height,t_frames,t_flags);
		m_imgd[t_fi*3]=m_J_Retina*t_width;
		m_imgd[t_fi*3+1]=m_J_Retina*t_height;
		m_imgd[t_fi*3+2]=t_frames;
		return 0;
	}
	/**
	 * Loads a 128-glyph font sheet of 16x16 cells, scaled by retina, into slot t_fi and makes it
	 * the current font. Unlike images, m_imgd keeps the glyph advance t_fw and line height t_fh,
	 * which p_Text uses for spacing rather than the cell size.
	 */
	public final int p_LoadFont(int t_fi,String t_file,int t_fw,int t_fh)
	{
		if(m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*16,m_J_Retina*16,128,1);
		m_imgd[t_fi*3]=t_fw;
		m_imgd[t_fi*3+1]=t_fh;
		m_imgd[t_fi*3+2]=128;
		m_J_Font=t_fi;
		return 0;
	}
	/**
	 * Picks the asset scale from the device size and loads the logo and font the loading screen
	 * needs. It then sets m_J_Loader to 1 so p_Loader loads everything else, one stage per tick.
	 * Example: a 1024x768 device gets retina 2, a 2048x1536 device gets 4, and g_UseHDImages 0
	 * forces 1.
	 */
	public final int p_Reload()
	{
		m_J_CLS_R=0.0f;
		m_J_CLS_G=0.0f;
		m_J_CLS_B=0.0f;
		m_J_CLS_A=1.0f;
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
			m_J_Retina=2;
			m_J_RetinaD=0.5f;
		}
		if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
			m_J_Retina=4;
			m_J_RetinaD=0.25f;
		}
		if(bb_.g_UseHDImages==0){
			m_J_Retina=1;
			m_J_RetinaD=1.0f;
		}
		p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
		p_LoadFont(90,"fonts/shadow_editundo",7,10);
		m_J_Loader=1;
		return 0;
	}
	/**
	 * Reads the saved '|' string into m_Set, m_Badge and m_High block by block, checking each
	 * block's checksum. A block whose checksum fails is zeroed; settings keep m_Set[5]=1 so sound
	 * stays on. A block missing from a short string is skipped and keeps the values set in
	 * p_OnCreate. A non-numeric field makes Integer.parseInt throw NumberFormatException.
	 */
	public final int p_Load()
	{
		String t_out=bb_app.g_LoadState();
		int t_sum=0;
		String[] t_bits=bb_std_lang.split(t_out,"|");
		int t_fc=0;
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(t_out);
		}
		int t_fn;
		int t_fv;
		// Settings block: 25 values followed by a weighted checksum
		if(bb_std_lang.length(t_bits)>24){
			// The checksum weights each value by its index. So Set[5]=1 alone sums to 5, and
			// whatever sits at index 0 never affects it.
			for(t_fn=0;t_fn<=24;t_fn=t_fn+1){
				m_Set[t_fn]=Integer.parseInt(t_bits[t_fn].trim());
				t_sum+=m_Set[t_fn]*t_fn;
			}
			t_fc+=25;
			t_fv=Integer.parseInt(t_bits[t_fc].trim());
			t_fc=t_fc+1;
			if(t_sum==t_fv){
				bb_std_lang.print("Settings Loaded");
			}
			if(t_sum!=t_fv){
				bb_std_lang.print("Settings Checksum Invalid");
				for(t_fn=0;t_fn<=24;t_fn=t_fn+1){
					m_Set[t_fn]=0;
				}
				m_Set[5]=1;
			}
		}
		// These minimums restore usable pad position, pad size and overscan, since a fresh or
		// reset save leaves them at 0.
		if(m_Set[10]<64){
			m_Set[10]=64;
		}
		if(m_Set[11]<64){
			m_Set[11]=64;
		}
		if(m_Set[12]<8){
			m_Set[12]=10;
		}
		if(m_Set[14]<1){
			m_Set[14]=64;
		}
		// Only builds with g_isOuya set use the saved overscan; everywhere else the margin is
		// forced to 0.
		if(bb_.g_isOuya==1){
			bb_.g_overscan=(float)(m_Set[14]);
		}
		if(bb_.g_isOuya==0){
			m_Set[14]=1;
			bb_.g_overscan=0.0f;
		}
		// Badge block: 8 words of 32 bit flags followed by their sum
		if(bb_std_lang.length(t_bits)>t_fc+8){
			t_sum=0;
			int t_fw=0;
			int t_fb=0;
			// Each word unpacks into 32 flags: bit b of word w becomes badge w*32+b. The checksum
			// is the plain sum of the eight words.
			for(t_fw=0;t_fw<=7;t_fw=t_fw+1){
				t_fv=Integer.parseInt(t_bits[t_fc+t_fw].trim());
				for(t_fb=0;t_fb<=31;t_fb=t_fb+1){
					m_Badge[t_fw*32+t_fb]=((t_fv>>t_fb)&1)!=0;
				}
				t_sum+=t_fv;
			}
			t_fc+=8;
			t_fv=Integer.parseInt(t_bits[t_fc].trim());
			t_fc=t_fc+1;
			if(t_sum==t_fv){
				bb_std_lang.print("Badges Loaded");
			}
			if(t_sum!=t_fv){
				bb_std_lang.print("Badge Checksum Invalid");
				for(t_fb=0;t_fb<=255;t_fb=t_fb+1){
					m_Badge[t_fb]=false;
				}
			}
		}
		m_MenuSelect=0;
		int t_fg=0;
		// Highscore blocks: 15 levels of 10 value pairs, each followed by a checksum
		for(t_fg=0;t_fg<=14;t_fg=t_fg+1){
			// A row needs 20 values plus its checksum, so the string must reach index t_fc+20.
			if(bb_std_lang.length(t_bits)>t_fc+20){
				t_sum=0;
				int t_fh=0;
				for(t_fh=0;t_fh<=9;t_fh=t_fh+1){
					// Values alternate: the score for slot t_fh, then the entry 150 further on.
					// Their weights are t_fh+4 and t_fg+t_fh+3. For row 0, slot 0 values 7 and 3
					// give 7*4+3*3=37.
					m_High[t_fg*10+t_fh]=Integer.parseInt(t_bits[t_fh*2+t_fc].trim());
					t_sum+=m_High[t_fg*10+t_fh]*(t_fh+4);
					m_High[t_fg*10+t_fh+150]=Integer.parseInt(t_bits[t_fh*2+t_fc+1].trim());
					t_sum+=m_High[t_fg*10+t_fh+150]*(t_fg+t_fh+3);
				}
				t_fc+=20;
				t_fv=Integer.parseInt(t_bits[t_fc].trim());
				t_fc=t_fc+1;
				if(t_sum!=t_fv){
					for(t_fh=0;t_fh<=9;t_fh=t_fh+1){
						m_High[t_fg*10+t_fh]=0;
						m_High[t_fg*10+t_fh+150]=0;
					}
				}
				// The menu cursor lands one past the last level with a recorded rescue. Clearing
				// level 3 (row 2) sets index 3, which the menu labels "Level 4".
				if(m_High[t_fg*10+150]>0){
					m_MenuSelect=t_fg+1;
				}
			}
		}
		if(m_MenuSelect>14){
			m_MenuSelect=14;
		}
		// Menu entries are 32 px apart, so the scroll target is -32 px per entry.
		m_MenuScrollAim=-(m_MenuSelect*32.0f);
		bb_std_lang.print("Highscores Loaded");
		return 0;
	}
	/**
	 * Startup sets input and display defaults and optionally pings the server. It loads the
	 * loading-screen assets through p_Reload and clears badges, buttons, settings and scores.
	 * p_Load then overwrites them from the save, so the clears must come before it.
	 */
	@Override
	public final int p_OnCreate()
	{
		m_TotalWords=0;
		m_wlb=0;
		// Builds with g_isOuya set start with a 64 px overscan and keypad-style prompts.
		if(bb_.g_isOuya==1){
			bb_.g_overscan=64.0f;
			m_KeyPadMouse=1;
		}
		m_J_Fullscreen=0;
		m_FirstLoad_Jingle=0;
		m_MenuSelect=1;
		m_MenuScrollAim=-(m_MenuSelect*32.0f);
		// The startup request runs only when g_J_On_Allow is 1; a non-empty reply later sets
		// g_J_On_Able.
		if(bb_.g_J_On_Allow==1){
			p_GetURL("http://games-host.example/housecall.php","hello=1&gameID="+String.valueOf(bb_.g_GameNum));
		}
		m_GameMode=1;
		bb_app.g_SetUpdateRate(60);
		m_J_WW=bb_app.g_DeviceWidth();
		m_J_WH=bb_app.g_DeviceHeight();
		m_J_AX_Level=0.0f;
		m_J_AY_Level=0.0f;
		p_Reload();
		m_GameType=2;
		m_MenuIn=-32;
		m_ToSprites=50;
		m_Paused=0;
		m_PausedMove=-1;
		m_PausedIn=-64;
		m_n=0;
		while(m_n<=14){
			m_BadgeGet[m_n]=0;
			m_BadgeTick[m_n]=0;
			m_n+=1;
		}
		m_n=0;
		while(m_n<=127){
			m_Badge[m_n]=false;
			m_n+=1;
		}
		m_n=0;
		while(m_n<=18){
			m_but[m_n]=0;
			m_n+=1;
		}
		m_n=0;
		while(m_n<=24){
			m_Set[m_n]=0;
			m_n+=1;
		}
		// Sound defaults to effects plus music when no save overrides it.
		m_Set[5]=1;
		m_n=0;
		while(m_n<=150){
			m_High[m_n]=0;
			m_n+=1;
		}
		p_Load();
		m_n=0;
		while(m_n<=32){
			m_chan[m_n]=m_n;
			m_n+=1;
		}
		return 0;
	}
	/**
	 * Clears the screen with the stored colour, fits the virtual screen to the device, and replays
	 * the queued draw entries. The fit uses one uniform scale and derives g_jscrw/g_jscrh, the
	 * virtual size every screen lays out against.
	 */
	@Override
	public final int p_OnRender()
	{
		if(bb_app.g_Millisecs()-m_lmsr>0){
			// Smoothed rate: with an average of 60 and a new reading of 30, the average becomes
			// (540+30)/10 = 57.
			m_fpsr=(int)((1000.0f/(float)(bb_app.g_Millisecs()-m_lmsr)));
		}
		m_fpsra=(int)(((float)(m_fpsra*9+m_fpsr)/10.0f));
		m_lmsr=bb_app.g_Millisecs();
		bb_graphics.g_SetColor(m_J_CLS_R,m_J_CLS_G,m_J_CLS_B);
		bb_graphics.g_SetAlpha(m_J_CLS_A);
		bb_graphics.g_DrawRect(-1.0f,-1.0f,(float)(bb_app.g_DeviceWidth()+2),(float)(bb_app.g_DeviceHeight()+2));
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		// A size change restarts the staged loader so the images are reloaded at a retina scale
		// that fits the new size.
		if(m_J_WW!=bb_app.g_DeviceWidth() || m_J_WH!=bb_app.g_DeviceHeight()){
			m_J_Loader=1;
			m_J_WW=bb_app.g_DeviceWidth();
			m_J_WH=bb_app.g_DeviceHeight();
		}
		if(m_J_WW==1920 && m_J_WH!=1080){
		}
		float t_multi=1.0f;
		// Portrait devices divide the scale by a further 1.5, which gives a larger virtual canvas.
		if(bb_app.g_DeviceHeight()>bb_app.g_DeviceWidth()){
			t_multi=1.5f;
		}
		m_scaleX=(bb_app.g_DeviceWidth()-bb_.g_overscan*2.0f)/(bb_.g_rawscrw*t_multi);
		m_scaleY=(bb_app.g_DeviceHeight()-bb_.g_overscan*2.0f)/(bb_.g_rawscrh*t_multi);
		float t_rscaleX=bb_app.g_DeviceWidth()/(bb_.g_rawscrw*t_multi);
		float t_rscaleY=bb_app.g_DeviceHeight()/(bb_.g_rawscrh*t_multi);
		// Whenever the scales differ, the last two checks decide: the larger scale wins and the
		// other axis takes the same value. Example: with no overscan, a 960x640 raw size on a
		// 1920x1080 device gives scaleX 2.0 and scaleY 1.6875. Both become 2.0, and the virtual
		// screen is 960x540.
		m_r=1;
		if(bb_math.g_Abs2(m_scaleY-1.0f)<bb_math.g_Abs2(m_scaleX-1.0f)){
			m_r=2;
		}
		if(m_scaleX>m_scaleY){
			m_r=1;
		}
		if(m_scaleY>m_scaleX){
			m_r=2;
		}
		if(m_r==2){
			m_scaleX=m_scaleY;
			t_rscaleX=t_rscaleY;
			bb_.g_jscrw=bb_app.g_DeviceWidth()/t_rscaleX;
			bb_.g_jscrh=bb_app.g_DeviceHeight()/t_rscaleX;
		}
		if(m_r==1){
			m_scaleY=m_scaleX;
			bb_.g_jscrw=bb_app.g_DeviceWidth()/t_rscaleX;
			bb_.g_jscrh=bb_app.g_DeviceHeight()/t_rscaleX;
		}
		m_Orientation=1;
		if(bb_.g_jscrh>bb_.g_jscrw){
			m_Orientation=0;
		}
		// Vertical overscan is scaled by the aspect ratio; p_OnUpdate subtracts the same amount
		// when mapping touches.
		float t_o2=bb_.g_overscan*((float)bb_app.g_DeviceHeight()/bb_app.g_DeviceWidth());
		// Sprite buffer: 15 floats per entry; negative codes draw rectangles, ellipses and lines
		if(m_sprtup>0){
			// Geometry entries use slots 4 and 5 as width and height, or as a line's end point.
			// Image entries use them as scale, with slot 3 as rotation and slot 6 as frame.
			for(int t_fn=0;t_fn<=m_sprtup-15;t_fn+=15){
				bb_graphics.g_SetAlpha(m_sprt[t_fn+7]);
				bb_graphics.g_SetColor(m_sprt[t_fn+10],m_sprt[t_fn+11],m_sprt[t_fn+12]);
				float shape=m_sprt[t_fn];
				if(shape==-3717.0f){
					bb_graphics.g_DrawRect(m_sprt[t_fn+1]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+2]*m_scaleY+t_o2,m_sprt[t_fn+4]*m_scaleX,m_sprt[t_fn+5]*m_scaleY);
				}else{
					if(shape==-3716.0f){
						bb_graphics.g_DrawEllipse(m_sprt[t_fn+1]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+2]*m_scaleY+t_o2,m_sprt[t_fn+4]*m_scaleX,m_sprt[t_fn+5]*m_scaleY);
					}else{
						if(shape==-3715.0f){
							bb_graphics.g_DrawLine(m_sprt[t_fn+1]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+2]*m_scaleY+t_o2,m_sprt[t_fn+4]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+5]*m_scaleY+t_o2);
						}else{
							if(m_sprt[t_fn]>-1.0f && m_img[(int)(m_sprt[t_fn])]!=null){
								// Image scale is multiplied by m_J_RetinaD because retina images
								// carry 2 or 4 times the pixels of their virtual size.
								bb_graphics.g_DrawImage2(m_img[(int)(m_sprt[t_fn])],m_sprt[t_fn+1]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+2]*m_scaleY+t_o2,m_sprt[t_fn+3],m_sprt[t_fn+4]*m_scaleX*m_J_RetinaD,m_sprt[t_fn+5]*m_scaleY*m_J_RetinaD,(int)(m_sprt[t_fn+6]));
							}
						}
					}
				}
			}
		}
		bb_graphics.g_SetAlpha(0.5f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		return 0;
	}
	/**
	 * Turns letter-pad mode on (1) or off (0). Turning it on drains pending characters so stale
	 * letters do not press buttons. Turning it off clears the button states so nothing stays held.
	 */
	public final int p_iCade(int t_fn)
	{
		if(t_fn==1){
			bb_input.g_EnableKeyboard();
			bb_.g_iCadeControls=1;
			do{
				m_a=bb_input.g_GetChar();
			}while(!(m_a==0));
		}
		if(t_fn==0){
			bb_input.g_DisableKeyboard();
			bb_.g_iCadeControls=0;
			int t_fr=0;
			for(t_fr=0;t_fr<=18;t_fr=t_fr+1){
				m_but[t_fr]=0;
			}
		}
		return 0;
	}
	// Save layout: settings, checksum, eight badge bit words, checksum, then each high score row followed by its checksum
	public final int p_Save(){
		String t_out="";
		int t_sum=0;
		for(int t_fn=0;t_fn<=24;t_fn=t_fn+1){
			t_out=t_out+String.valueOf(m_Set[t_fn])+"|";
			// The weighting matches p_Load: each value times its index.
			t_sum+=m_Set[t_fn]*t_fn;
		}
		t_out=t_out+String.valueOf(t_sum)+"|";
		t_sum=0;
		for(int t_fw=0;t_fw<=7;t_fw=t_fw+1){
			int t_fv=0;
			for(int t_fb=0;t_fb<=31;t_fb=t_fb+1){
				// Packs the flags back into words with the same bit order that p_Load unpacks.
				t_fv+=(m_Badge[t_fw*32+t_fb] ? 1 : 0)<<t_fb;
			}
			t_out=t_out+String.valueOf(t_fv)+"|";
			t_sum+=t_fv;
		}
		t_out=t_out+String.valueOf(t_sum)+"|";
		t_sum=0;
		// Result rows are pushed onto a string stack and joined once, instead of growing the
		// string pair by pair.
		c_StringStack t_buf=new c_StringStack().m_StringStack_new2();
		for(int t_fg=0;t_fg<=19;t_fg=t_fg+1){
			int t_fw2=t_fg*10;
			for(int t_fh=0;t_fh<=9;t_fh=t_fh+1){
				t_buf.p_Push7(String.valueOf(m_High[t_fw2+t_fh]));
				t_buf.p_Push7("|");
				// These weights must stay identical to p_Load's; otherwise every row fails its
				// checksum on the next start and is zeroed.
				t_sum+=m_High[t_fw2+t_fh]*((t_fh+4));
				t_buf.p_Push7(String.valueOf(m_High[t_fw2+t_fh+150]));
				t_buf.p_Push7("|");
				t_sum+=m_High[t_fw2+t_fh+150]*((t_fg+t_fh+3));
			}
			t_buf.p_Push7(String.valueOf(t_sum));
			t_buf.p_Push7("|");
			t_sum=0;
		}
		String t_result=t_buf.p_Join("");
		t_out=t_out+t_result;
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(t_out);
		}
		bb_app.g_SaveState(t_out);
		return 0;
	}
	
	/**
	 * Called when staged loading finishes and whenever m_BankLoader is 1; it returns without doing
	 * anything.
	 */
	public final int p_BankLoad(){
		return 0;
	}
	
	@Override
	public final int p_OnSuspend(){
		p_iCade(0);
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		bb_app.g_SetUpdateRate(5);
		p_Save();
		return 0;
	}
	
	@Override
	public final int p_OnResume(){
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		bb_app.g_SetUpdateRate(60);
		p_iCade(0);
		return 0;
	}
	
	public final int p_FullscreenFlip(){
		// The host fills the screen for 1 and goes back to its 960x640 window for 0.
		m_J_Fullscreen=1-m_J_Fullscreen;
		bb_app.g_SetDeviceWindow(960,640,m_J_Fullscreen);
		return 0;
	}

	/**
	 * Controller -1 means keyboard only, so no stick value is read.
	 */
	public final float p_StickY(int t_fStick,int t_fController){
		if(t_fController>-1){
			return bb_input.g_JoyY(t_fStick,t_fController);
		}
		return 0.0f;
	}

	public final float p_StickX(int t_fStick,int t_fController){
		if(t_fController>-1){
			return bb_input.g_JoyX(t_fStick,t_fController);
		}
		return 0.0f;
	}

	// Controller -1 reads only the keyboard and on-screen buttons
	public final int p_PlayKey(int t_fn,int t_fAllowStick,int t_fController){
		// Returns 1 when any binding for action code t_fn is active: 0 and 8 are up and down on
		// the vertical axis, 3 and 5 left and right, 10 to 15 are action buttons, and 98 and 99
		// are back. Keys, pad buttons, m_but and, when t_fAllowStick is 1, the left stick past 0.4
		// all count. Unknown codes return 0.
		if(t_fController>-1){
			if(bb_.g_iCadeControls==0){
				if(t_fn==0){
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || (p_StickY(0,t_fController)<-0.4f && t_fAllowStick==1) || m_but[0]!=0){
						return 1;
					}
				}else{
					if(t_fn==3){
						if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || (p_StickX(0,t_fController)<-0.4f && t_fAllowStick==1) || m_but[3]!=0){
							return 1;
						}
					}else{
						if(t_fn==5){
							if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || (p_StickX(0,t_fController)>0.4f && t_fAllowStick==1) || m_but[5]!=0){
								return 1;
							}
						}else{
							if(t_fn==8){
								if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || (p_StickY(0,t_fController)>0.4f && t_fAllowStick==1) || m_but[8]!=0){
									return 1;
								}
							}else{
								if(t_fn==10){
									if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || m_but[10]!=0){
										return 1;
									}
								}else{
									if(t_fn==11){
										if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || m_but[11]!=0){
											return 1;
										}
									}else{
										if(t_fn==12){
											if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || m_but[12]!=0){
												return 1;
											}
										}else{
											if(t_fn==13){
												if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || bb_input.g_JoyDown(3,t_fController)!=0 || m_but[13]!=0){
													return 1;
												}
											}else{
												if(t_fn==14){
													if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || bb_input.g_JoyDown(4,t_fController)!=0 || m_but[14]!=0){
														return 1;
													}
												}else{
													if(t_fn==15){
														if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || bb_input.g_JoyDown(5,t_fController)!=0 || m_but[15]!=0){
															return 1;
														}
													}else{
														// Code 98 differs from 99 only on g_isOuya builds,
														// where it ignores pad button 7.
														if(t_fn==98){
															if(bb_.g_isOuya==0){
																if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																	return 1;
																}
															}else{
																if(bb_.g_isOuya==1){
																	if(bb_input.g_KeyDown(27)!=0 || m_but[19]!=0 || bb_input.g_JoyDown(6,t_fController)!=0){
																		return 1;
																	}
																}
															}
														}else{
															if(t_fn==99){
																if(bb_.g_isOuya==0){
																	if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																		return 1;
																	}
																}else{
																	if(bb_.g_isOuya==1){
																		if(bb_input.g_KeyDown(27)!=0 || m_but[19]!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0){
																			return 1;
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// In letter-pad mode each action keeps one key and sticks are ignored; back has no 98
			// variant here.
			if(bb_.g_iCadeControls==1){
				if(t_fn==0){
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || m_but[0]!=0){
						return 1;
					}
				}else{
					if(t_fn==3){
						if(bb_input.g_KeyDown(37)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || m_but[3]!=0){
							return 1;
						}
					}else{
						if(t_fn==5){
							if(bb_input.g_KeyDown(39)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || m_but[5]!=0){
								return 1;
							}
						}else{
							if(t_fn==8){
								if(bb_input.g_KeyDown(40)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || m_but[8]!=0){
									return 1;
								}
							}else{
								if(t_fn==10){
									if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || m_but[10]!=0){
										return 1;
									}
								}else{
									if(t_fn==11){
										if(bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || m_but[11]!=0){
											return 1;
										}
									}else{
										if(t_fn==12){
											if(bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || m_but[12]!=0){
												return 1;
											}
										}else{
											if(t_fn==13){
												if(bb_input.g_JoyDown(3,t_fController)!=0 || m_but[13]!=0){
													return 1;
												}
											}else{
												if(t_fn==14){
													if(bb_input.g_JoyDown(4,t_fController)!=0 || m_but[14]!=0){
														return 1;
													}
												}else{
													if(t_fn==15){
														if(bb_input.g_JoyDown(5,t_fController)!=0 || m_but[15]!=0){
															return 1;
														}
													}else{
														if(t_fn==99){
															if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																return 1;
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// The keyboard-only path mirrors the pad path without pad buttons or sticks.
		if(t_fController==-1){
			if(bb_.g_iCadeControls==0){
				if(t_fn==0){
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || m_but[0]!=0){
						return 1;
					}
				}else{
					if(t_fn==3){
						if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || m_but[3]!=0){
							return 1;
						}
					}else{
						if(t_fn==5){
							if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || m_but[5]!=0){
								return 1;
							}
						}else{
							if(t_fn==8){
								if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || m_but[8]!=0){
									return 1;
								}
							}else{
								if(t_fn==10){
									if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0){
										return 1;
									}
								}else{
									if(t_fn==11){
										if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || m_but[11]!=0){
											return 1;
										}
									}else{
										if(t_fn==12){
											if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || m_but[12]!=0){
												return 1;
											}
										}else{
											if(t_fn==13){
												if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || m_but[13]!=0){
													return 1;
												}
											}else{
												if(t_fn==14){
													if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || m_but[14]!=0){
														return 1;
													}
												}else{
													if(t_fn==15){
														if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || m_but[15]!=0){
															return 1;
														}
													}else{
														if(t_fn==99){
															if(bb_.g_isOuya==0){
																if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																	return 1;
																}
															}else{
																if(bb_.g_isOuya==1){
																	// Here back is reported from m_but[19] alone,
																	// returned as its raw value.
																	return m_but[19];
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			if(bb_.g_iCadeControls==1){
				if(t_fn==0){
					if(bb_input.g_KeyDown(38)!=0 || m_but[0]!=0){
						return 1;
					}
				}else{
					if(t_fn==3){
						if(bb_input.g_KeyDown(37)!=0 || m_but[3]!=0){
							return 1;
						}
					}else{
						if(t_fn==5){
							if(bb_input.g_KeyDown(39)!=0 || m_but[5]!=0){
								return 1;
							}
						}else{
							if(t_fn==8){
								if(bb_input.g_KeyDown(40)!=0 || m_but[8]!=0){
									return 1;
								}
							}else{
								if(t_fn==10){
									if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0){
										return 1;
									}
								}else{
									if(t_fn==11){
										if(bb_input.g_KeyDown(17)!=0 || m_but[11]!=0){
											return 1;
										}
									}else{
										if(t_fn==12){
											if(bb_input.g_KeyDown(16)!=0 || m_but[12]!=0){
												return 1;
											}
										}else{
											if(t_fn==13){
												// Buttons 13 to 15 have no key in this mode, so
												// their m_but value is returned as is.
												return m_but[13];
											}else{
												if(t_fn==14){
													return m_but[14];
												}else{
													if(t_fn==15){
														return m_but[15];
													}else{
														if(t_fn==99){
															if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																return 1;
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}

	/**
	 * Polls controllers 0 to 3 and sums the results. Keyboard bindings are checked again for each
	 * controller, so one held key can give 4; callers only test for nonzero.
	 */
	public final int p_PlayKeyAll(int t_fn,int t_fAllowStick){
		int t_fout=0;
		for(int t_fstick=0;t_fstick<=3;t_fstick=t_fstick+1){
			t_fout+=p_PlayKey(t_fn,t_fAllowStick,t_fstick);
		}
		return t_fout;
	}

	/**
	 * Restores scale 1, no rotation, opaque white and blend 1 for the entries queued after it.
	 */
	public final int p_ResetDraw(){
		m_J_Scale_X=1.0f;
		m_J_Scale_Y=1.0f;
		m_J_Rot=0.0f;
		m_J_R=255.0f;
		m_J_G=255.0f;
		m_J_B=255.0f;
		m_J_A=1.0f;
		m_J_Blend=1;
		return 0;
	}
	
	// A red value of -3717 or less keeps the current clear colour
	public final int p_CLS2D(float t_fr,float t_fg,float t_fb,float t_fa){
		// Starts a new frame: resets clipping to the virtual screen, optionally sets the clear
		// colour, resets draw state and empties the sprite queue. Anything queued earlier in the
		// tick is discarded, so every screen draws after its p_DoBG or p_CLS2D call.
		m_J_ClipA=0.0f;
		m_J_ClipB=0.0f;
		m_J_ClipC=bb_.g_jscrw;
		m_J_ClipD=bb_.g_jscrh;
		if(t_fr>-3717.0f){
			m_J_CLS_R=t_fr;
			m_J_CLS_G=t_fg;
			m_J_CLS_B=t_fb;
			m_J_CLS_A=t_fa;
		}
		p_ResetDraw();
		m_sprtup=0;
		return 0;
	}
	
	// Eases the background colour toward its target; -123 keeps the current target
	public final int p_DoBG(int t_fr,int t_fg,int t_fb,float t_falpha){
		if(t_fr>-123){
			m_bgraim=(float)(t_fr);
		}
		if(t_fg>-123){
			m_bggaim=(float)(t_fg);
		}
		if(t_fb>-123){
			m_bgbaim=(float)(t_fb);
		}
		// Each call covers one eighth of the remaining distance. From 0 toward 160, red goes to
		// 20, then 37.5, then 52.8.
		m_bgr-=(m_bgr-m_bgraim)/8.0f;
		m_bgg-=(m_bgg-m_bggaim)/8.0f;
		m_bgb-=(m_bgb-m_bgbaim)/8.0f;
		// -123 means opaque; any other alpha is clamped to 0..1.
		if(t_falpha==-123.0f){
			t_falpha=1.0f;
		}
		if(t_falpha<0.0f){
			t_falpha=0.0f;
		}
		if(t_falpha>1.0f){
			t_falpha=1.0f;
		}
		p_CLS2D(m_bgr,m_bgg,m_bgb,t_falpha);
		return 0;
	}
	
	/**
	 * Sets the scale for entries queued afterwards. A y of -3717 or below reuses x for uniform
	 * scaling, and a negative x mirrors horizontally, as p_Game does for penguins facing left.
	 */
	public final int p_SetSize(float t_fx,float t_fy){
		m_J_Scale_X=t_fx;
		m_J_Scale_Y=t_fx;
		if(t_fy>-3717.0f){
			m_J_Scale_Y=t_fy;
		}
		return 0;
	}
	
	public final int p_Alpha(float t_fa){
		m_J_A=t_fa;
		return 0;
	}

	// Queues a sprite as 15 floats: image, x, y, rotation, scale x/y, frame, alpha, unused, unused, r, g, b, blend
	public final int p_DrawImg(int t_fi,float t_fx,float t_fy,float t_ff){
		// The guard leaves room for one whole entry. When the queue is full, further draws in that
		// frame are dropped.
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=(float)(t_fi);
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			m_sprt[m_sprtup+6]=t_ff;
			m_sprt[m_sprtup+4]=m_J_Scale_X;
			m_sprt[m_sprtup+5]=m_J_Scale_Y;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup+=15;
		}
		return 0;
	}
	
	/**
	 * Sets the colour in 0..255. An alpha of -3717 or below keeps the current alpha.
	 */
	public final int p_SetCol(float t_fr,float t_fg,float t_fb,float t_fa){
		m_J_R=t_fr;
		m_J_G=t_fg;
		m_J_B=t_fb;
		if(t_fa>-3717.0f){
			m_J_A=t_fa;
		}
		return 0;
	}
	/**
	 * Queues a filled rectangle in the current colour and alpha. Position and size are in virtual
	 * pixels and are scaled at render time.
	 */
	public final int p_Rect(float t_x,float t_y,float t_w,float t_h){
		if(m_sprtup<37485){
			// -3717 marks a rectangle entry in the sprite queue
			m_sprt[m_sprtup]=-3717.0f;
			m_sprt[m_sprtup+1]=t_x;
			m_sprt[m_sprtup+2]=t_y;
			m_sprt[m_sprtup+6]=0.0f;
			m_sprt[m_sprtup+4]=t_w;
			m_sprt[m_sprtup+5]=t_h;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)m_J_Blend;
			m_sprtup=m_sprtup+15;
		}
		return 0;
	}
	/**
	 * Returns 1 if any held touch point lies strictly inside the box whose top-left corner is
	 * (t_x,t_y). Points exactly on an edge do not count.
	 */
	public final int p_MouseIn(float t_x,float t_y,float t_w,float t_h){
		int t_hit=0;
		for(int t_i=0;t_i<=9;t_i=t_i+1){
			if(m_td[t_i]!=0){
				if(m_tx[t_i]>t_x && m_ty[t_i]>t_y && m_tx[t_i]<t_x+t_w && m_ty[t_i]<t_y+t_h){
					t_hit=1;
				}
			}
		}
		return t_hit;
	}
	/**
	 * Plays effect t_sound when m_Set[5] allows effects (1 or 2), using the next of 24 rotating
	 * channels. Whatever was still playing there is stopped, so the oldest sound is cut first.
	 * Null slots play nothing.
	 */
	public final int p_PlaySFX(int t_sound,float t_pitch,float t_vol,float t_pan){
		if(m_Set[5]==1 || m_Set[5]==2){
			if(m_sfx[t_sound]!=null){
				// The index cycles 0..23, so the 25th call reuses the first call's channel.
				m_LChan=((m_LChan+1)%24);
				if(m_LChan<0){
					m_LChan=0;
				}
				if(m_LChan>31){
					m_LChan=0;
				}
				bb_audio.g_StopChannel(m_chan[m_LChan]);
				bb_audio.g_PlaySound(m_sfx[t_sound],m_chan[m_LChan],0);
				bb_audio.g_SetChannelRate(m_chan[m_LChan],t_pitch);
				bb_audio.g_SetChannelVolume(m_chan[m_LChan],t_vol);
				bb_audio.g_SetChannelPan(m_chan[m_LChan],t_pan);
			}
		}
		return 0;
	}
	/**
	 * Same test as p_MouseIn, but with the box centred on (t_x,t_y).
	 */
	public final int p_MouseIn_Centered(float t_x,float t_y,float t_w,float t_h){
		int t_hit=0;
		for(int t_i=0;t_i<=9;t_i=t_i+1){
			if(m_td[t_i]!=0){
				if(m_tx[t_i]>t_x-t_w*0.5f && m_ty[t_i]>t_y-t_h*0.5f && m_tx[t_i]<t_w*0.5f+t_x && m_ty[t_i]<t_h*0.5f+t_y){
					t_hit=1;
				}
			}
		}
		return t_hit;
	}
	/**
	 * Left-pads t_count with t_txt to exactly t_d characters, keeping the last t_d. Example: (42,
	 * 5, "0") builds "000000"+"42" and returns "00042".
	 */
	public final String p_rstr(int t_count,int t_d,String t_txt){
		String t_out=t_txt;
		for(int t_i=1;t_i<=t_d;t_i=t_i+1){
			t_out=t_out+t_txt;
		}
		t_out=t_out+String.valueOf(t_count);
		return bb_std_lang.slice(t_out,-t_d);
	}
	/**
	 * Queues one glyph per character from font m_J_Font+t_fontOffset, stepping along the current
	 * rotation. t_c aligns horizontally (0 start, 1 centre, 2 end) by shifting back t_c/2 of the
	 * measured width. t_cy shifts the text down by (1-t_cy)/2 of a line height, so 1 leaves y
	 * unchanged.
	 */
	public final int p_Text(float t_x,float t_y,String t_txt,float t_c,float t_cy,int t_fontOffset){
		String t_text=" "+t_txt;
		int t_lines=0;
		int t_w=0;
		// The first pass measures the width with the same per-glyph corrections used when drawing.
		// The loop stops one short of the end, so with the prepended space it counts exactly the
		// original length.
		for(int t_i=0;t_i<=t_text.length()-2;t_i=t_i+1){
			// The glyph index is the character code minus 32, so a space is 0 and 'A' is 33.
			int t_l=(int)t_text.charAt(t_i)-32;
			float t_f=0.0f;
			if(t_l==140){
				t_i=t_i+1;
				t_f=2.0f;
			}
			// Per-letter advance corrections in pixels: 'm' and 'w' widen by 2, 'M' and 'W' by 1,
			// 'f', 'i' and 'l' narrow by 3, and 's', 'j', 'k', 'r', 't', 'n' and 'z' by 1.
			if(t_l==77 || t_l==87){
				t_f=2.0f;
			}
			if(t_l==45 || t_l==55){
				t_f=1.0f;
			}
			if(t_l==70 || t_l==73 || t_l==76){
				t_f=-3.0f;
			}
			if(t_l==83 || t_l==74 || t_l==75 || t_l==82 || t_l==84 || t_l==78 || t_l==90){
				t_f=-1.0f;
			}
			t_w=(int)(t_w+(m_imgd[m_J_Font*3]+t_f)*m_J_Scale_X);
		}
		float t_ly=t_cy-1.0f;
		// At rotation 0, sin(-90°) is -1, so xAdj = x - width*t_c/2. A width of 70 with t_c 1
		// starts the text 35 px left of x.
		float t_xAdj=t_x+(float)Math.sin((-m_J_Rot-90.0f)*bb_std_lang.D2R)*(float)(t_w)*(t_c/2.0f);
		float t_yAdj=t_y-(float)Math.cos((-m_J_Rot-90.0f)*bb_std_lang.D2R)*(float)(t_w)*(t_c/2.0f);
		float t_xSht=t_xAdj+(float)Math.sin(-m_J_Rot*bb_std_lang.D2R)*((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*(t_ly/2.0f);
		float t_ySht=t_yAdj-(float)Math.cos(-m_J_Rot*bb_std_lang.D2R)*((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*(t_ly/2.0f);
		float t_ox=t_xSht;
		float t_oy=t_ySht;
		for(int t_i2=0;t_i2<=t_text.length()-1;t_i2=t_i2+1){
			int t_l2=(int)t_text.charAt(t_i2)-32;
			float t_f2=0.0f;
			if(t_l2==140){
				t_i2=t_i2+1;
				t_f2=4.0f;
				t_l2=(int)t_text.charAt(t_i2);
				if(t_l2==74){
					t_l2=96;
					if(bb_app.g_Millisecs() % 500<200 && m_KeyPadMouse==1){
						t_l2=109;
					}
				}else{
					if(t_l2==75){
						t_l2=97;
						if(bb_app.g_Millisecs() % 500<200 && m_KeyPadMouse==1){
							t_l2=109;
						}
					}else{
						if(t_l2==76){
							t_l2=98;
							if(bb_app.g_Millisecs() % 500<200 && m_KeyPadMouse==1){
								t_l2=109;
							}
						}else{
							if(t_l2==73){
								t_l2=99;
								if(bb_app.g_Millisecs() % 500<200 && m_KeyPadMouse==1){
									t_l2=109;
								}
							}else{
								if(t_l2==85){
									t_l2=100;
									t_f2=6.0f;
									if(bb_app.g_Millisecs() % 500<200 && m_KeyPadMouse==1){
										t_l2=110;
									}
								}else{
									if(t_l2==79){
										t_l2=101;
										t_f2=6.0f;
										if(bb_app.g_Millisecs() % 500<200 && m_KeyPadMouse==1){
											t_l2=110;
										}
									}else{
										if(t_l2==81){
											t_l2=102;
										}else{
											if(t_l2==69){
												t_l2=103;
											}else{
												if(t_l2==70){
													t_l2=104;
												}else{
													if(t_l2==87){
														t_l2=105;
														if(bb_app.g_Millisecs() % 500<200 && m_KeyPadMouse==1){
															t_l2=104;
														}
													}else{
														if(t_l2==83){
															t_l2=106;
															if(bb_app.g_Millisecs() % 500<200 && m_KeyPadMouse==1){
																t_l2=104;
															}
														}else{
															if(t_l2==65){
																t_l2=107;
																if(bb_app.g_Millisecs() % 500<200 && m_KeyPadMouse==1){
																	t_l2=104;
																}
															}else{
																if(t_l2==68){
																	t_l2=108;
																	if(bb_app.g_Millisecs() % 500<200 && m_KeyPadMouse==1){
																		t_l2=104;
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				// Without keypad mode, the icon set 16 glyphs further on is used.
				if(m_KeyPadMouse==0){
					t_l2=t_l2+16;
				}
			}
			if(t_l2==77 || t_l2==87){
				t_f2=2.0f;
			}
			if(t_l2==45 || t_l2==55){
				t_f2=1.0f;
			}
			if(t_l2==70 || t_l2==73 || t_l2==76){
				t_f2=-3.0f;
			}
			if(t_l2==83 || t_l2==74 || t_l2==75 || t_l2==82 || t_l2==84 || t_l2==78 || t_l2==90){
				t_f2=-1.0f;
			}
			// a literal backslash followed by 'n' starts a new line
			if(t_text.charAt(t_i2)==92 && t_text.charAt(t_i2+1)==110){
				t_i2=t_i2+1;
				// -32 marks the break: nothing is drawn and the pen does not advance. The origin
				// restarts t_lines line heights below the first line.
				t_l2=-32;
				t_lines=t_lines+1;
				t_ox=t_xSht+(float)Math.sin((-m_J_Rot+180.0f)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3+1]+t_f2)*m_J_Scale_Y*t_lines)+(float)Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3]+t_f2)*m_J_Scale_X);
				t_oy=t_ySht-(float)Math.cos((-m_J_Rot+180.0f)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3+1]+t_f2)*m_J_Scale_Y*t_lines);
			}
			// Only indices 1..127 are drawn; a space (0) only advances.
			if(t_l2>0 && t_l2<128){
				p_DrawImg(m_J_Font+t_fontOffset,t_ox,t_oy,t_l2);
			}
			if(t_l2>-32){
				t_ox=t_ox+(float)Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3]+t_f2)*m_J_Scale_X);
				t_oy=t_oy-(float)Math.cos((-m_J_Rot+90.0f)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3]+t_f2)*m_J_Scale_X);
			}
		}
		return 0;
	}
	/**
	 * Stores the angle negated. p_Text's layout maths and every queued entry read this stored
	 * value.
	 */
	public final int p_SetRot(float t_r){
		m_J_Rot=-t_r;
		return 0;
	}
	/**
	 * Hits when a touch lies within a circle centred on (t_x,t_y) whose radius is the
	 * half-diagonal of the w x h box; a 16x16 box gives a radius of about 11.3.
	 */
	public final int p_MouseIn_Radius(float t_x,float t_y,float t_w,float t_h){
		int t_hit=0;
		float t_dx=t_w/2.0f;
		float t_dy=t_h/2.0f;
		float t_r=t_dx*t_dx+t_dy*t_dy;
		for(int t_i=0;t_i<=9;t_i=t_i+1){
			if(m_td[t_i]!=0){
				if((m_tx[t_i]-t_x)*(m_tx[t_i]-t_x)+(m_ty[t_i]-t_y)*(m_ty[t_i]-t_y)<=t_r){
					t_hit=1;
				}
			}
		}
		return t_hit;
	}
	/**
	 * Sets the draw colour from palette entry t_col (1..9; anything else is grey 0.3) scaled by
	 * t_light and clamped to 0..255. Example: colour 2 at light 1 gives 255, 127.5, 25.5.
	 */
	public final int p_Ink(int t_col,float t_light){
		float t_r2=0.0f;
		float t_g2=0.0f;
		float t_b2=0.0f;
		if(t_col==1){
			t_r2=1.0f;
			t_g2=0.1f;
			t_b2=0.1f;
		}else{
			if(t_col==2){
				t_r2=1.0f;
				t_g2=0.5f;
				t_b2=0.1f;
			}else{
				if(t_col==3){
					t_r2=1.0f;
					t_g2=1.0f;
					t_b2=0.1f;
				}else{
					if(t_col==4){
						t_r2=0.1f;
						t_g2=1.0f;
						t_b2=0.1f;
					}else{
						if(t_col==5){
							t_r2=0.1f;
							t_g2=1.0f;
							t_b2=1.0f;
						}else{
							if(t_col==6){
								t_r2=0.1f;
								t_g2=0.1f;
								t_b2=1.0f;
							}else{
								if(t_col==7){
									t_r2=0.5f;
									t_g2=0.1f;
									t_b2=1.0f;
								}else{
									if(t_col==8){
										t_r2=1.0f;
										t_g2=0.1f;
										t_b2=0.5f;
									}else{
										if(t_col==9){
											t_r2=1.0f;
											t_g2=1.0f;
											t_b2=1.0f;
										}else{
											t_r2=0.3f;
											t_g2=0.3f;
											t_b2=0.3f;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		t_r2=t_r2*t_light*255.0f;
		t_g2=t_g2*t_light*255.0f;
		t_b2=t_b2*t_light*255.0f;
		if(t_r2<0.0f){
			t_r2=0.0f;
		}
		if(t_r2>255.0f){
			t_r2=255.0f;
		}
		if(t_g2<0.0f){
			t_g2=0.0f;
		}
		if(t_g2>255.0f){
			t_g2=255.0f;
		}
		if(t_b2<0.0f){
			t_b2=0.0f;
		}
		if(t_b2>255.0f){
			t_b2=255.0f;
		}
		m_J_R=t_r2;
		m_J_G=t_g2;
		m_J_B=t_b2;
		return 0;
	}
	/**
	 * Queues an ellipse of size t_w x t_h in the current colour and alpha.
	 */
	public final int p_Oval(float t_x,float t_y,float t_w,float t_h){
		if(m_sprtup<37485){
			// -3716 marks an oval entry in the sprite queue
			m_sprt[m_sprtup]=-3716.0f;
			m_sprt[m_sprtup+1]=t_x;
			m_sprt[m_sprtup+2]=t_y;
			m_sprt[m_sprtup+6]=0.0f;
			m_sprt[m_sprtup+4]=t_w;
			m_sprt[m_sprtup+5]=t_h;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)m_J_Blend;
			m_sprtup=m_sprtup+15;
		}
		return 0;
	}
	/**
	 * Returns "name|detail" for a badge, which p_BadgeName and p_BadgeDetail split on '|'. Only id
	 * 0 has its own text; every other id gets the default pair.
	 */
	public final String p_BadgeID(int t_i){
		String t_badgeData="Odd Badge|This badge hasn't been defined!";
		if(t_i==0){
			t_badgeData="Test Badge|This is a Test Badge which has no purpose.";
		}
		return t_badgeData;
	}
	public final String p_BadgeName(int t_i){
		return bb_std_lang.split(p_BadgeID(t_i),"|")[0];
	}
	public final String p_BadgeDetail(int t_i){
		return bb_std_lang.split(p_BadgeID(t_i),"|")[1];
	}
    public final int p_GC_PostScore(int t_fn, int t_fs) {
        return 0;
    }

    public final int p_GC_Badges() {
        return 0;
    }

    /**
     * Files the finished level's results. It inserts m_Score into that level's top-ten row. Unless
     * the level was quit (-1) or lost (9), it also records the rescued count and carries the skill
     * counts forward, then saves. p_GetLev reads the carried counts when the next level starts.
     */
    public final int p_LoadMenu() {
        m_g = (m_GameType - 1) * 10;
        m_u = -1;
        for (m_n = 0; m_n <= 9; m_n++) {
            // Finds the first slot the score strictly beats, so a tie goes below the existing
            // entry. Example: with a row of 90, 80, 70 and a score of 75, m_u is 2; 70 and
            // everything below shift down one place and 75 takes slot 2.
            if (m_Score > m_High[m_g + m_n] && m_u == -1) {
                m_u = m_n;
            }
        }
        if (m_u > -1) {
            for (m_n = 9; m_n >= m_u + 1; m_n += -1) {
                m_High[m_g + m_n] = m_High[m_g + m_n - 1];
            }
            m_High[m_g + m_u] = m_Score;
        }
        p_GC_PostScore(m_GameType, m_High[m_g]);
        p_GC_Badges();
        m_g += 150;
        m_l = 0;
        // Rescued penguins keep state 8 even after their slot is freed, so this count includes all
        // of them.
        for (m_n = 0; m_n <= 49; m_n++) {
            if (m_obj[m_n * 20 + 9] == 8.0f) {
                m_l += 1;
            }
        }
        if (m_EndReason != -1 && m_EndReason != 9) {
            if (m_l > 0) {
                // Any rescue moves the menu cursor one level on, capped at the last entry.
                m_MenuSelect += 1;
            }
            if (m_MenuSelect > 14) {
                m_MenuSelect = 14;
            }
            if (m_High[m_g] < m_l) {
                m_High[m_g] = m_l;
            }
            // Keeps the larger of the stored and current count for skills 0..7, in slots 1..8 of
            // the row.
            for (m_m = 0; m_m <= 7; m_m++) {
                if (m_High[m_g + m_m + 1] < m_plr[m_m + 50]) {
                    m_High[m_g + m_m + 1] = (int) m_plr[m_m + 50];
                }
            }
        }
        m_MenuScrollAim = -(m_MenuSelect * 32.0f);
        p_Save();
        return 0;
    }

    /**
     * Quit confirmation screen (GameMode 4). Button 10 returns to the menu; 11, 12 or back end the
     * program through bb_std_lang.error. Both latches must be clear, so the back press that opened
     * the screen cannot confirm it at once.
     */
    public final int p_OuyaQuit() {
        p_CLS2D(220.0f, 220.0f, 200.0f, -1.0f);
        p_SetCol(0.0f, 0.0f, 128.0f, -3717.0f);
        p_Rect(32.0f, 32.0f, bb_.g_jscrw - 64.0f, bb_.g_jscrh - 64.0f);
        p_SetCol(255.0f, 0.0f, 0.0f, 0.4f);
        p_Oval(bb_.g_jscrw - 48.0f, bb_.g_jscrh - 16.0f, 3.0f, 3.0f);
        p_Oval(bb_.g_jscrw - 48.0f, bb_.g_jscrh - 16.0f, 2.0f, 2.0f);
        p_Oval(bb_.g_jscrw - 49.0f, bb_.g_jscrh - 17.0f, 1.0f, 1.0f);
        p_SetSize(3.0f, -3717.0f);
        p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
        p_SetSize(2.0f, -3717.0f);
        m_x = 64;
        m_y = (int) (bb_.g_jscrh * 0.3f);
        p_SetSize(3.0f, -3717.0f);
        p_Text(m_x, m_y, "Unexpected Quit", 0.0f, 1.0f, 0);
        m_y += 36;
        p_SetSize(2.0f, -3717.0f);
        p_Text(m_x, m_y, "The player is trying to quit", 0.0f, 1.0f, 0);
        m_y += 20;
        p_Text(m_x, m_y, "without using the lovely", 0.0f, 1.0f, 0);
        m_y += 20;
        p_Text(m_x, m_y, "quit button on the Menu.", 0.0f, 1.0f, 0);
        m_y += 28;
        m_y += 18;
        p_Text(m_x, m_y, "What should I do?", 0.0f, 1.0f, 0);
        m_y += 20;
        m_y += 18;
        p_Text(m_x, m_y, "Hit \u00acK to Quit", 0.0f, 1.0f, 0);
        m_y += 20;
        p_Text(m_x, m_y, "or \u00acJ to Ignore", 0.0f, 1.0f, 0);
        m_y += 20;
        if (m_mdis == 0 && m_kdis == 0) {
            if (p_PlayKeyAll(10, 1) != 0) {
                m_GameMode = 1;
                m_kdis = 1;
                m_mdis = 1;
            }
            if (p_PlayKeyAll(11, 1) != 0 || p_PlayKeyAll(12, 1) != 0 || p_PlayKeyAll(99, 1) != 0) {
                bb_std_lang.error("");
            }
        }
        return 0;
    }

    /**
     * Loading screen. Mode 1 draws the logo with three trails of dots orbiting it; mode 0 draws
     * the screen once more and then finishes loading.
     */
    public final int p_WaitStart(int t_fn) {
        p_DoBG(0, 0, 0, -123.0f);
        m_u = (int) bb_.g_jscrw;
        if (bb_.g_jscrh < bb_.g_jscrw) {
            m_u = (int) bb_.g_jscrh;
        }
        // The trails advance 3 degrees per call at radii of 45%, 40% and 35% of the shorter screen
        // side. Each trail has 11 dots 4 degrees apart, with alpha n/10.
        m_wr += 3;
        if (t_fn == 1) {
            for (m_n = 0; m_n <= 10; m_n++) {
                p_SetCol(0.0f, 125.0f, 255.0f, m_n / 10.0f);
                p_Oval(bb_.g_jscrw * 0.5f + (float) Math.sin((m_wr + m_n * 4) * bb_std_lang.D2R) * m_u * 0.45f, bb_.g_jscrh * 0.5f - (float) Math.cos((m_wr + m_n * 4) * bb_std_lang.D2R) * m_u * 0.45f, 16.0f, 16.0f);
            }
        }
        p_ResetDraw();
        p_SetSize(2.0f, -3717.0f);
        p_DrawImg(93, bb_.g_jscrw * 0.5f, bb_.g_jscrh * 0.48f, 0.0f);
        p_ResetDraw();
        if (t_fn == 1) {
            for (m_n = 0; m_n <= 10; m_n++) {
                p_SetCol(255.0f, 125.0f, 0.0f, m_n / 10.0f);
                p_Oval(bb_.g_jscrw * 0.5f + (float) Math.sin((m_wr + 120 + m_n * 4) * bb_std_lang.D2R) * m_u * 0.4f, bb_.g_jscrh * 0.5f - (float) Math.cos((m_wr + 120 + m_n * 4) * bb_std_lang.D2R) * m_u * 0.4f, 12.0f, 12.0f);
            }
            for (m_n = 0; m_n <= 10; m_n++) {
                p_SetCol(255.0f, 125.0f, 0.0f, m_n / 10.0f);
                p_Oval(bb_.g_jscrw * 0.5f + (float) Math.sin((m_wr + 240 + m_n * 4) * bb_std_lang.D2R) * m_u * 0.35f, bb_.g_jscrh * 0.5f - (float) Math.cos((m_wr + 240 + m_n * 4) * bb_std_lang.D2R) * m_u * 0.35f, 8.0f, 8.0f);
            }
        }
        p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
        p_SetSize(1.0f, -3717.0f);
        p_Text(bb_.g_jscrw * 0.5f, bb_.g_jscrh - 32.0f, "Loading...", 1.0f, 1.0f, 0);
        // Finishing moves to the menu, reloads the loading-screen assets and restores 60 updates
        // per second.
        if (t_fn == 0) {
            m_mdis = 1;
            m_GameMode = 1;
            p_Reload();
            bb_app.g_SetUpdateRate(60);
        }
        return 0;
    }

    /**
     * Random integer from t_fa to t_fb inclusive. Example: (1, 3) draws from 1 up to 3.99 and
     * floors the result to 1, 2 or 3.
     */
    public final int p_Rand(float t_fa, float t_fb) {
        return (int) Math.floor(bb_random.g_Rnd2(t_fa, 0.99f + t_fb));
    }

    /**
     * Moves and draws stars 0..m_MostStars. Each star drifts by its speed (slot 3) times the
     * requested motion plus jitter, and wraps when it passes a margin of 16 px plus overscan. Slot
     * 3 is also the star's alpha, so faster stars are brighter.
     */
    public final int p_DoSnow(float t_movex, float t_movey) {
        int astar = 0;
        p_ResetDraw();

        //Draw Existing
        for (astar = 0; astar <= m_MostStars; astar++) {
            //Move Randomly
            m_Star[astar * 10 + 1] += (m_Star[astar * 10 + 3] * t_movex) + bb_random.g_Rnd2(-0.3f, 0.3f);
            m_Star[astar * 10 + 2] += (m_Star[astar * 10 + 3] * t_movey) + bb_random.g_Rnd2(-0.3f, 0.6f);

            // A wrap shifts the star by the screen size plus both margins and gives it a new row,
            // speed and frame. A star just past the left margin reappears just inside the right
            // one.
            if (m_Star[astar * 10 + 1 + 0] < -(16.0f + bb_.g_overscan)) {
                //force to other side - Left
                m_Star[astar * 10 + 1] += bb_.g_jscrw + (32.0f + bb_.g_overscan * 2.0f);
                m_Star[astar * 10 + 2] = bb_random.g_Rnd2(-8.0f, bb_.g_jscrh + 8.0f);
                m_Star[astar * 10 + 3] = bb_random.g_Rnd2(0.2f, 0.8f);
                m_Star[astar * 10 + 0] = p_Rand(0.0f, 255.0f);

            }
            if (m_Star[astar * 10 + 1 + 0] > bb_.g_jscrw + (16.0f + bb_.g_overscan)) {
                //force to other side - Right
                m_Star[astar * 10 + 1] -= bb_.g_jscrw + (32.0f + bb_.g_overscan * 2.0f);
                m_Star[astar * 10 + 2] = bb_random.g_Rnd2(-8.0f, bb_.g_jscrh + 8.0f);
                m_Star[astar * 10 + 3] = bb_random.g_Rnd2(0.2f, 0.8f);
                m_Star[astar * 10 + 0] = p_Rand(0.0f, 255.0f);
            }

            if (m_Star[astar * 10 + 2 + 0] < -(16.0f + bb_.g_overscan)) {
                //force to other side - Up
                m_Star[astar * 10 + 2] += bb_.g_jscrh + (32.0f + bb_.g_overscan * 2.0f);
                m_Star[astar * 10 + 1] = bb_random.g_Rnd2(-8.0f, bb_.g_jscrw + 8.0f);
                m_Star[astar * 10 + 3] = bb_random.g_Rnd2(0.2f, 0.8f);
                m_Star[astar * 10 + 0] = p_Rand(0.0f, 255.0f);

            }
            if (m_Star[astar * 10 + 2 + 0] > bb_.g_jscrh + (16.0f + bb_.g_overscan)) {
                //force to other side - Down
                m_Star[astar * 10 + 2] -= bb_.g_jscrh + (32.0f + bb_.g_overscan * 2.0f);
                m_Star[astar * 10 + 1] = bb_random.g_Rnd2(-8.0f, bb_.g_jscrw + 8.0f);
                m_Star[astar * 10 + 3] = bb_random.g_Rnd2(0.2f, 0.8f);
                m_Star[astar * 10 + 0] = p_Rand(0.0f, 255.0f);
            }
            // Slot 6 is the spin added to the rotation in slot 5 every tick.
            m_Star[astar * 10 + 5] += m_Star[astar * 10 + 6];
            p_SetRot(m_Star[astar * 10 + 5]);
            p_Alpha(m_Star[astar * 10 + 3]);
            p_DrawImg(96, m_Star[astar * 10 + 1], m_Star[astar * 10 + 2], m_Star[astar * 10 + 0]);
        }
        p_ResetDraw();
        return 0;
    }

    /**
     * Builds m_ControlX/Y in -1..1. A stick past a 0.2 dead zone sets it directly. Held direction
     * keys ramp a separate value that overrides the stick and eases back to 0 after release.
     */
    public final int p_AnalogueControl() {
        m_ControlX = 0.0f;
        m_ControlY = 0.0f;
        if (bb_math.g_Abs2(p_StickX(0, 0)) > 0.2f || bb_math.g_Abs2(p_StickY(0, 0)) > 0.2f) {
            m_ControlX = p_StickX(0, 0);
            m_ControlY = p_StickY(0, 0);
        }

        // A held key adds 0.15 per tick and a release removes 0.2 per tick. Holding down for 4
        // ticks reaches 0.6; after release it falls to 0.4, 0.2 and then 0.
        if (p_PlayKey(0, 0, 0) != 0) {
            m_ControlY2 += -0.15f;
            m_ControlY = m_ControlY2;
        }
        if (p_PlayKey(0, 0, 0) == 0) {
            if (m_ControlY2 < 0.0f) {
                m_ControlY2 += 0.2f;
                if (m_ControlY2 > 0.0f) {
                    m_ControlY2 = 0.0f;
                }

                m_ControlY = m_ControlY2;
            }

        }
        if (p_PlayKey(8, 0, 0) != 0) {
            m_ControlY2 += 0.15f;
            m_ControlY = m_ControlY2;
        }
        if (p_PlayKey(8, 0, 0) == 0) {
            if (m_ControlY2 > 0.0f) {
                m_ControlY2 += -0.2f;
                if (m_ControlY2 < 0.0f) {
                    m_ControlY2 = 0.0f;
                }

                m_ControlY = m_ControlY2;
            }

        }
        if (p_PlayKey(3, 0, 0) != 0) {
            m_ControlX2 += -0.15f;
            m_ControlX = m_ControlX2;
        }
        if (p_PlayKey(3, 0, 0) == 0) {
            if (m_ControlX2 < 0.0f) {
                m_ControlX2 += 0.2f;
                if (m_ControlX2 > 0.0f) {
                    m_ControlX2 = 0.0f;
                }

                m_ControlX = m_ControlX2;
            }

        }
        if (p_PlayKey(5, 0, 0) != 0) {
            m_ControlX2 += 0.15f;
            m_ControlX = m_ControlX2;
        }
        if (p_PlayKey(5, 0, 0) == 0) {
            if (m_ControlX2 > 0.0f) {
                m_ControlX2 += -0.2f;
                if (m_ControlX2 < 0.0f) {
                    m_ControlX2 = 0.0f;
                }

                m_ControlX = m_ControlX2;
            }

        }
        // Both the output and the key ramps are clamped to -1..1, so a long hold cannot build past
        // full deflection.
        if (m_ControlX < -1.0f) {
            m_ControlX = -1.0f;
        }
        if (m_ControlX > 1.0f) {
            m_ControlX = 1.0f;
        }
        if (m_ControlY < -1.0f) {
            m_ControlY = -1.0f;
        }
        if (m_ControlY > 1.0f) {
            m_ControlY = 1.0f;
        }
        if (m_ControlX2 < -1.0f) {
            m_ControlX2 = -1.0f;
        }
        if (m_ControlX2 > 1.0f) {
            m_ControlX2 = 1.0f;
        }
        if (m_ControlY2 < -1.0f) {
            m_ControlY2 = -1.0f;
        }
        if (m_ControlY2 > 1.0f) {
            m_ControlY2 = 1.0f;
        }
        // In debug mode, a dot shows the current control offset inside a ring near the
        // bottom-right corner.
        if (bb_math.g_Abs2(m_ControlX) > 0.05f || bb_math.g_Abs2(m_ControlY) > 0.05f) {
            if (bb_.g_DebugMode == 1) {
                p_SetCol(0.0f, 180.0f, 250.0f, 0.5f);
                p_Oval(bb_.g_jscrw - 64.0f, bb_.g_jscrh - 64.0f, 12.0f, 12.0f);
                p_Oval(bb_.g_jscrw - 64.0f + m_ControlX * 52.0f, bb_.g_jscrh - 64.0f + m_ControlY * 52.0f, 8.0f, 8.0f);
            }
        }
        p_ResetDraw();
        return 0;
    }

    /**
     * Claims a free pen slot at tile (t_fx,t_fy) facing t_fd. t_fdel is the delay in ticks before
     * the pen starts walking (state 9), except that 90 uses the pop-in state 6. The loop keeps the
     * last free slot found, and with all 50 slots busy nothing happens. The method overwrites m_e.
     */
    public final int p_AddPen(float t_fx, float t_fy, int t_fd, int t_fdel, int t_selectme) {
        //Find Free Pen
        int t_ff = -1;
        for (int t_fn = 0; t_fn <= 49; t_fn++) {
            if (m_obj[t_fn * 20 + 0] == 0.0f) {
                t_ff = t_fn * 20;
            }
        }//add objects
        if (t_ff > -1) {
            if (t_selectme == 1) {
                // t_selectme 1 makes this pen the selected one, stored as its index.
                m_plr[1] = t_ff / 20;
            }
            m_obj[t_ff + 0] = 1.0f;
            m_obj[t_ff + 1] = t_fx;
            m_obj[t_ff + 2] = t_fy;
            m_obj[t_ff + 3] = 0.0f;
            m_obj[t_ff + 4] = 0.0f;
            m_obj[t_ff + 5] = t_fd;
            m_obj[t_ff + 7] = t_fdel;
            m_obj[t_ff + 8] = 0.0f;
            m_obj[t_ff + 9] = 9.0f;
            if (t_fdel == 90) {
                m_obj[t_ff + 9] = 6.0f;
            }
            for (m_e = 10; m_e <= 19; m_e++) {
                m_obj[m_e + t_ff] = 0.0f;
            }
        }
        return 0;
    }

    /**
     * Returns the float offset of the highest free particle slot up to m_MostParticles, or -1 when
     * every slot is busy.
     */
    public final int p_FreeParticle() {
        int t_fc = -1;
        for (int t_fn = 0; t_fn <= m_MostParticles; t_fn++) {
            if (m_Part[t_fn * 10 + 0] == 0.0f) {
                t_fc = t_fn * 10;
            }
        }
        return t_fc;
    }

    /**
     * Spawns a particle moving t_fpower px per tick in direction t_fdirection degrees, where 0
     * points up. Direction 90 with power 4 gives dx 4 and dy about 0. Nothing is spawned when the
     * pool is full.
     */
    public final int p_ThrowParticle(float t_fx, float t_fy, int t_ftype, int t_fink, float t_fdirection, float t_fpower) {
        // -3717 stands for "not given": pick a random value instead
        if (t_fdirection == -3717.0f) {
            t_fdirection = bb_random.g_Rnd2(0.0f, 360.0f);
        }
        if (t_fpower == -3717.0f) {
            t_fpower = bb_random.g_Rnd2(3.0f, 8.0f);
        }
        int t_ff = p_FreeParticle();
        if (t_ff > -1) {
            m_Part[t_ff + 0] = t_ftype;
            m_Part[t_ff + 1] = t_fx;
            m_Part[t_ff + 2] = t_fy;
            m_Part[t_ff + 3] = (float) Math.sin(bb_std_lang.D2R * t_fdirection) * t_fpower;
            m_Part[t_ff + 4] = -(float) Math.cos(bb_std_lang.D2R * t_fdirection) * t_fpower;
            m_Part[t_ff + 5] = bb_random.g_Rnd2(0.0f, 360.0f);
            m_Part[t_ff + 6] = bb_random.g_Rnd2(-8.0f, 8.0f);
            // Type 3 keeps a floor height in slot 5 (its start y plus up to 16) instead of a
            // rotation; p_DoParticles bounces it there.
            if (t_ftype == 3) {
                m_Part[t_ff + 5] = m_Part[t_ff + 2] + bb_random.g_Rnd2(-16.0f, 16.0f);
                m_Part[t_ff + 6] = 0.0f;
            }
            // Alpha starts between 0.7 and 1.3. Values above 1 are drawn opaque, so some particles
            // stay bright longer.
            m_Part[t_ff + 7] = bb_random.g_Rnd2(0.7f, 1.3f);
            m_Part[t_ff + 8] = t_fink;
            m_Part[t_ff + 9] = p_Rand(0.0f, 255.0f);
        }
        return 0;
    }

    /**
     * Fills m_matrix[1..9] with the tiles around the cell containing (t_fx,t_fy), row by row from
     * the row above.
     */
    public final int p_GetMatrix(float t_fx, float t_fy) {
        float t_ox = (float) Math.floor(t_fx);
        float t_oy = (float) Math.floor(t_fy);
        int t_fn = 0;
        for (int t_foy = (int) (t_oy - 1.0f); t_foy <= t_oy + 1.0f; t_foy++) {
            for (int t_fox = (int) (t_ox - 1.0f); t_fox <= t_ox + 1.0f; t_fox++) {
                t_fn += 1;
                m_matrix[t_fn] = 1;
                // Cells in columns 0..29 and rows 0..15 are read from the grid; anything outside
                // counts as 1, which p_isSolid treats as solid.
                if (t_fox > -1 && t_foy > -1 && t_fox < 30 && t_foy < 16) {
                    m_matrix[t_fn] = (int) m_grid[(t_foy * 50 + t_fox) * 10 + 0];
                }
                // The exception is above the top row between columns 1 and 28, which reads as open
                // so penguins can rise past it.
                if (t_fox > 0 && t_fox < 29 && t_foy < 0) {
                    m_matrix[t_fn] = 0;
                }
            }
        }
        return 0;
    }

    /**
     * Ground tiles are 1..8; start, exit and pickup tiles are not floor.
     */
    public final int p_isFloor(int t_fn) {
        int t_fout = 0;
        if (t_fn > 0 && t_fn < 9) {
            t_fout = 1;
        }
        return t_fout;
    }

    /**
     * Uses the same range as p_isFloor, so walls and floors are the same tiles.
     */
    public final int p_isSolid(int t_fn) {
        int t_fout = 0;
        if (t_fn > 0 && t_fn < 9) {
            t_fout = 1;
        }
        return t_fout;
    }

    /**
     * Writes tile t_put into the cell containing (t_fx,t_fy). It returns 1 only if the cell
     * changed, so callers can stop after the first real edit. Cells outside columns 0..29 and rows
     * 0..15 are ignored and return 0.
     */
    public final int p_PutTile(float t_fx, float t_fy, int t_put) {
        float t_ox = (float) Math.floor(t_fx);
        float t_oy = (float) Math.floor(t_fy);
        int t_chg = 0;
        if (t_ox > -1.0f && t_oy > -1.0f && t_ox < 30.0f) {
            if (t_oy < 16.0f) {
                if (m_grid[(int) ((t_oy * 50.0f + t_ox) * 10.0f + 0.0f)] != t_put) {
                    t_chg = 1;
                    m_grid[(int) ((t_oy * 50.0f + t_ox) * 10.0f + 0.0f)] = t_put;
                }
            }
        }
        return t_chg;
    }

    public final int p_StopTune() {
        bb_audio.g_StopMusic();
        m_J_MusicPlaying = 0;
        return 0;
    }
	/**
	 * Advances, draws and fades every live particle (type above 0). Positions are in world pixels
	 * and are shifted by m_scrx/m_scry when drawn; t_size scales the sprite types.
	 */
	public final int p_DoParticles(float t_size) {
		int t_i = 0;
		p_ResetDraw();
		for (t_i = 0; t_i <= m_MostParticles; t_i = t_i + 1) {
			if (m_Part[t_i * 10 + 0] > 0) {
				m_Part[t_i * 10 + 1] = m_Part[t_i * 10 + 1] + m_Part[t_i * 10 + 3];
				m_Part[t_i * 10 + 2] = m_Part[t_i * 10 + 2] + m_Part[t_i * 10 + 4];
				m_Part[t_i * 10 + 5] = m_Part[t_i * 10 + 5] + m_Part[t_i * 10 + 6];
				p_SetRot(m_Part[t_i * 10 + 5]);
				if (m_Part[t_i * 10 + 0] == 99) {
					p_SetRot(0.0f);
				}
				// Type 2 loses 5% of its horizontal speed per tick and falls with gravity 0.2.
				if (m_Part[t_i * 10 + 0] == 2) {
					m_Part[t_i * 10 + 3] = m_Part[t_i * 10 + 3] * 0.95f;
					m_Part[t_i * 10 + 4] = m_Part[t_i * 10 + 4] + 0.2f;
				}
				// Type 3 bounces: once below its floor (slot 5), it gets a random upward speed of
				// 1 to 3.
				if (m_Part[t_i * 10 + 0] == 3) {
					m_Part[t_i * 10 + 3] = m_Part[t_i * 10 + 3] * 0.98f;
					m_Part[t_i * 10 + 4] = m_Part[t_i * 10 + 4] + 0.2f;
					if (m_Part[t_i * 10 + 2] > m_Part[t_i * 10 + 5]) {
						m_Part[t_i * 10 + 4] = bb_random.g_Rnd2(-3.0f, -1.0f);
					}
				}
				p_Alpha(m_Part[t_i * 10 + 7]);
				if (m_Part[t_i * 10 + 7] > 1) {
					p_Alpha(1.0f);
				}
				p_SetSize(t_size, -3717.0f);
				m_J_R = 255.0f;
				m_J_G = 255.0f;
				m_J_B = 255.0f;
				p_Ink((int)m_Part[t_i * 10 + 8], 1.0f);
				// Types 50..59 are pickup icons drawn from image 2 at frame type-34 (50 becomes
				// 16), unrotated and at full colour.
				if (m_Part[t_i * 10 + 0] > 49 && m_Part[t_i * 10 + 0] < 60) {
					p_SetRot(0.0f);
					p_SetSize(1.0f, -3717.0f);
					p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
					p_DrawImg(2, m_Part[t_i * 10 + 1] - m_scrx, m_Part[t_i * 10 + 2] - m_scry, m_Part[t_i * 10 + 0] - 50 + 16.0f);
				}
				// Types 1..9 use image 96 at their random frame.
				if (m_Part[t_i * 10 + 0] > 0 && m_Part[t_i * 10 + 0] < 10) {
					p_DrawImg(96, m_Part[t_i * 10 + 1] - m_scrx, m_Part[t_i * 10 + 2] - m_scry, m_Part[t_i * 10 + 9]);
				}
				// Type 16 snaps to a 16 px grid square in its ink colour.
				if (m_Part[t_i * 10 + 0] == 16) {
					p_Ink((int)m_Part[t_i * 10 + 8], 1.0f);
					p_Rect((float)Math.floor((m_Part[t_i * 10 + 1] - m_scrx) / 16.0f) * 16.0f, (float)Math.floor((m_Part[t_i * 10 + 2] - m_scry) / 16.0f) * 16.0f, 16.0f, 16.0f);
				}
				// Type 99 shows its stored value as text.
				if (m_Part[t_i * 10 + 0] == 99) {
					p_Text(m_Part[t_i * 10 + 1] - m_scrx, m_Part[t_i * 10 + 2] - m_scry, String.valueOf((int)m_Part[t_i * 10 + 9]), 1.0f, 1.0f, 0);
				}
				// Alpha falls 0.01 per tick for every type except 4, and types 4 and 16 lose a
				// further 0.003. A type 1 particle starting at 1.0 lasts about 100 ticks.
				if (m_Part[t_i * 10 + 0] != 4) {
					m_Part[t_i * 10 + 7] = m_Part[t_i * 10 + 7] - 0.01f;
				}
				if (m_Part[t_i * 10 + 0] == 4 || m_Part[t_i * 10 + 0] == 16) {
					m_Part[t_i * 10 + 7] = m_Part[t_i * 10 + 7] - 0.003f;
				}
				// Type 0 frees the slot for p_FreeParticle.
				if (m_Part[t_i * 10 + 7] < 0) {
					m_Part[t_i * 10 + 0] = 0;
				}
			}
		}
		p_ResetDraw();
		return 0;
	}
    /**
     * One tick of a running level. It draws tiles and collects pickups, reads skill and penguin
     * selection input, and applies a skill to the selected penguin. It then simulates and draws
     * every penguin in up to 31 passes for fast-forward, and finally draws the HUD and particles.
     * The level ends by setting m_EndofGame, with m_EndReason 1 (none left active), 8 (out of
     * time) or 9 (a penguin fell out).
     */
    public final int p_Game(){
        p_DoBG(150,150,180,-123.0f);
        m_dx=(m_scrx-m_aimx)/8.0f;
        m_dy=(m_scry-m_aimy)/8.0f;
        m_scrx-=m_dx;
        m_scry-=m_dy;
        p_DoSnow(.0f,.0f);
        p_AnalogueControl();
        m_w=28;
        m_h=14;
        // Tile size fits 28 columns across the width, unless the height is tighter. Example at
        // 960x540: 960/28 = 34.3, but (540-96)/14 = 31.7 is smaller, so the tile becomes
        // (540-64)/14 = 34 and the sprite scale 34/32.
        float t_fz=bb_.g_jscrw/(float)m_w;
        if((bb_.g_jscrh-96.0f)/(float)m_h<t_fz){
            t_fz=(bb_.g_jscrh-64.0f)/(float)m_h;
        }
        float t_fzs=t_fz/32.0f;
        p_ResetDraw();
        p_SetSize(t_fzs,-3717.0f);
        // The camera is recomputed every tick so the grid is centred horizontally with three tile
        // rows beneath it. In the 960x540 example, scrx is -4 and scry is 38.
        m_scrx=0.0f-(bb_.g_jscrw/2.0f-(float)((m_w/2))*t_fz);
        m_scry=0.0f-(bb_.g_jscrh-(float)((m_h+3))*t_fz);
        m_x=1;
        while(m_x<=m_w){
            m_y=1;
            while(m_y<=m_h){
                // Columns and rows run from 1 here; row 0 and column 0 stay as an empty border.
                m_i=((m_y*50+m_x)*10);
                m_dx=(float)((m_x-1))*t_fz+1.0f*t_fz/2.0f-m_scrx;
                m_dy=(float)((m_y-1))*t_fz+1.0f*32.0f+1.0f*t_fz/2.0f-m_scry;
                m_s=(int)m_grid[m_i];
                // pickup tiles (50..59) are collected by any penguin touching them
                if(m_s>49 && m_s<60){
                    // Pickups draw at frames 24..29 (tile value minus 26).
                    m_s=m_s-50+25;
                    m_n=0;
                    while(m_n<=49){
                        m_u=m_n*20;
                        // Penguin positions use the same formula as the penguin pass below, so
                        // collection is judged in screen pixels: within 8 px across and 16 px
                        // down.
                        if(m_obj[m_u]!=0.0f){
                            float t_dx2=((m_obj[m_u+1]+m_obj[m_u+3]-0.5f)*t_fz-m_scrx);
                            float t_dy2=((m_obj[m_u+2]+m_obj[m_u+4]+1.0f)*t_fz-m_scry);
                            if(bb_math.g_Abs2(t_dx2-m_dx)<8.0f && bb_math.g_Abs2(t_dy2-m_dy)<16.0f && m_grid[m_i]>49.0f && m_grid[m_i]<60.0f){
                                // Values 50..54 add three uses to counter m_plr[50..54]. Value 55
                                // spawns a new penguin on this cell, facing like the collector and
                                // in pop-in state 6.
                                if(m_grid[m_i]<55.0f){
                                    m_plr[(int)m_grid[m_i]]=m_plr[(int)m_grid[m_i]]+3.0f;
                                }
                                if(m_grid[m_i]==55.0f){
                                    p_AddPen(m_x,m_y,(int)m_obj[m_u+5],90,0);
                                    p_PlaySFX(10,1.0f,1.0f,0.0f);
                                }
                                m_e=0;
                                while(m_e<=16){
                                    p_ThrowParticle(m_dx,m_dy,p_Rand(1.0f,2.0f),p_Rand(1.0f,9.0f),bb_random.g_Rnd2(-25.0f,25.0f),bb_random.g_Rnd2(2.0f,5.0f));
                                    m_e=m_e+1;
                                }
                                // The icon particle takes the tile value as its type, so
                                // p_DoParticles draws it rising from the cell.
                                p_ThrowParticle(m_dx,m_dy,(int)m_grid[m_i],9,0.0f,0.25f);
                                p_PlaySFX(12,1.0f,1.0f,0.0f);
                                // Clearing the cell fails the 50..59 test for later penguins, so
                                // each pickup is collected only once.
                                m_grid[m_i]=0.0f;
                            }
                        }
                        m_n=m_n+1;
                    }
                }
                if(m_grid[m_i]>0.0f){
                    p_DrawImg(2,m_dx,m_dy,m_s-1);
                }
                m_y=m_y+1;
            }
            m_x=m_x+1;
        }
        p_ResetDraw();
        // Nearest-neighbour distances start large; the penguin pass shrinks them.
        m_plr[18]=1000.0f;
        m_plr[19]=1000.0f;
        // Right-stick flicks step the skill, and m_plr[98] latches until the stick returns within
        // 0.25 of centre, so one flick moves one step. (m_plr[2]+4)%5 steps back, taking skill 0
        // to 4.
        if(p_StickX(1,0)>-0.25f && p_StickX(1,0)<0.25f){
            m_plr[98]=0.0f;
        }
        if(p_StickX(1,0)<-0.35f && m_plr[98]==0.0f){
            m_plr[98]=1.0f;
            m_plr[2]=(m_plr[2]+4.0f)%5.0f;
            p_PlaySFX(99,1.0f,1.0f,0.0f);
        }
        if(p_StickX(1,0)>0.35f && m_plr[98]==0.0f){
            m_plr[98]=1.0f;
            m_plr[2]=(m_plr[2]+1.0f)%5.0f;
            p_PlaySFX(99,1.0f,1.0f,0.0f);
        }
        // Buttons 14 and 15 step the skill the same way, with m_plr[96] as their latch.
        if(p_PlayKey(14,1,0)==0 && p_PlayKey(15,1,0)==0){
            m_plr[96]=0.0f;
        }
        if(p_PlayKey(14,1,0)!=0 && m_plr[96]==0.0f){
            m_plr[96]=1.0f;
            m_plr[2]=(m_plr[2]+4.0f)%5.0f;
            p_PlaySFX(99,1.0f,1.0f,0.0f);
        }
        if(p_PlayKey(15,1,0)!=0 && m_plr[96]==0.0f){
            m_plr[96]=1.0f;
            m_plr[2]=(m_plr[2]+1.0f)%5.0f;
            p_PlaySFX(99,1.0f,1.0f,0.0f);
        }
        // Horizontal control selects the nearest penguin on that side. The candidates in
        // m_plr[8]/[9] come from the previous tick's pass, since they are reset just before this
        // tick's pass refills them.
        if(m_ControlX>-0.25f && m_ControlX<0.25f){
            m_plr[99]=0.0f;
        }
        if(m_ControlX<-0.35f && m_plr[99]==0.0f && m_plr[8]>-1.0f){
            m_plr[99]=1.0f;
            m_plr[1]=m_plr[8];
            p_PlaySFX(99,1.0f,1.0f,0.0f);
        }
        if(m_ControlX>0.35f && m_plr[99]==0.0f && m_plr[9]>-1.0f){
            m_plr[99]=1.0f;
            m_plr[1]=m_plr[9];
            p_PlaySFX(99,1.0f,1.0f,0.0f);
        }
        if(p_PlayKey(10,1,0)==0){
            m_plr[97]=0.0f;
        }
        // m_u indexes the selected skill's counter and m_i the selected penguin's record.
        m_u=(int)(50.0f+m_plr[2]);
        m_i=(int)(m_plr[1]*20.0f);
        // A skill fires on a fresh press or a HUD request, if uses remain and the penguin touched
        // ground within its last two ticks (slot 19). The state becomes 50 plus the skill with a
        // 24-tick timer, and the counter drops by one.
        if((p_PlayKey(10,1,0)!=0 || m_DoTask>-1) && m_plr[97]==0.0f && m_plr[m_u]!=0.0f && m_obj[m_i+19]>0.0f){
            m_plr[97]=1.0f;
            m_plr[m_u]=m_plr[m_u]-1.0f;
            m_obj[m_i+9]=(float)(m_u);
            m_obj[m_i+7]=24.0f;
            if(m_plr[2]==0.0f){
                p_PlaySFX(6,bb_random.g_Rnd2(0.7f,1.3f),1.0f,0.0f);
            }
            if(m_plr[2]==1.0f){
                p_PlaySFX(7,bb_random.g_Rnd2(0.7f,1.3f),1.0f,0.0f);
            }
            if(m_plr[2]==2.0f){
                p_PlaySFX(8,bb_random.g_Rnd2(0.7f,1.3f),1.0f,0.0f);
            }
            if(m_plr[2]==3.0f){
                p_PlaySFX(9,bb_random.g_Rnd2(0.7f,1.3f),1.0f,0.0f);
            }
            if(m_plr[2]==4.0f){
                p_PlaySFX(p_Rand(2.0f,4.0f),bb_random.g_Rnd2(0.7f,1.3f),1.0f,0.0f);
            }
        }
        int t_Active=0;
        m_plr[8]=-1.0f;
        m_plr[9]=-1.0f;
        int t_lefty=0;
        m_t=0;
        // m_t is the number of extra simulation passes: 4 while button 11 is held, and 30 once
        // every skill counter is empty, so the rest of the level plays out quickly.
        if(p_PlayKey(11,1,0)!=0 && m_EndofGame==0){
            m_t=4;
        }
        if(m_plr[50]==0.0f && m_plr[51]==0.0f && m_plr[52]==0.0f && m_plr[53]==0.0f && m_plr[54]==0.0f){
            m_t=30;
        }
        // Each pass moves every penguin one tick and spends one tick of time, so fast-forward also
        // runs the clock faster.
        for(int t_frm=0;t_frm<=m_t;t_frm=t_frm+1){
            m_n=0;
            while(m_n<=49){
                m_i=m_n*20;
                if(m_obj[m_i]!=0.0f){
                    p_SetSize(t_fzs,-3717.0f);
                    if(m_obj[m_i+5]<0.0f){
                        p_SetSize(-t_fzs,t_fzs);
                        t_lefty=1;
                    }
                    // Screen position is the tile plus its offset times the tile size, nudged half
                    // a tile left and one tile down, minus the camera.
                    m_dx=(m_obj[m_i+1]+m_obj[m_i+3]-0.5f)*t_fz-m_scrx;
                    m_dy=(m_obj[m_i+2]+m_obj[m_i+4]+1.0f)*t_fz-m_scry;
                    // Penguins earlier in the array are compared against the position stored by
                    // the previous pass.
                    if(m_n==m_plr[1]){
                        m_plr[11]=m_dx;
                        m_plr[12]=m_dy;
                    }
                    // Waiting, popping-in and rescued penguins are never chosen as neighbours.
                    if(m_n!=m_plr[1] && m_obj[m_i+9]!=9.0f && m_obj[m_i+9]!=6.0f && m_obj[m_i+9]!=8.0f){
                        if(bb_math.g_Abs2(m_dx-m_plr[11])<m_plr[18] && bb_math.g_Abs2(m_dx-m_plr[11])>0.1f && m_dx<m_plr[11]){
                            m_plr[18]=bb_math.g_Abs2(m_dx-m_plr[11]);
                            m_plr[8]=(float)(m_n);
                        }
                        if(bb_math.g_Abs2(m_dx-m_plr[11])<m_plr[19] && bb_math.g_Abs2(m_dx-m_plr[11])>0.1f && m_dx>m_plr[11]){
                            m_plr[19]=bb_math.g_Abs2(m_dx-m_plr[11]);
                            m_plr[9]=(float)(m_n);
                        }
                    }
                    if(m_obj[m_i]==1.0f){
                        // Offsets carry into the tile coordinates at ±0.5, which keeps each offset
                        // within half a tile of its cell.
                        if(m_obj[m_i+3]>=0.5f){
                            m_obj[m_i+3]=m_obj[m_i+3]-1.0f;
                            m_obj[m_i+1]=m_obj[m_i+1]+1.0f;
                        }
                        if(m_obj[m_i+3]<=-0.5f){
                            m_obj[m_i+3]=m_obj[m_i+3]+1.0f;
                            m_obj[m_i+1]=m_obj[m_i+1]-1.0f;
                        }
                        if(m_obj[m_i+4]>=0.5f){
                            m_obj[m_i+4]=m_obj[m_i+4]-1.0f;
                            m_obj[m_i+2]=m_obj[m_i+2]+1.0f;
                        }
                        if(m_obj[m_i+4]<=-0.5f){
                            m_obj[m_i+4]=m_obj[m_i+4]+1.0f;
                            m_obj[m_i+2]=m_obj[m_i+2]-1.0f;
                        }
                        p_GetMatrix(m_obj[m_i+1],m_obj[m_i+2]);
                        // The ground-contact counter decays each tick and is refilled to 2 while
                        // the penguin stands.
                        m_obj[m_i+19]=m_obj[m_i+19]-1.0f;
                        // Fall speed grows 0.025 per tick up to 0.25 tiles per tick, and is held
                        // at 0 in any special state.
                        m_obj[m_i+14]=m_obj[m_i+14]+0.025f;
                        if(m_obj[m_i+14]>0.25f){
                            m_obj[m_i+14]=0.25f;
                        }
                        if(m_obj[m_i+9]>0.0f){
                            m_obj[m_i+14]=0.0f;
                        }
                        // Active means neither rescued (8) nor state 7; when none remain, the
                        // level ends below.
                        if(m_obj[m_i+9]!=8.0f && m_obj[m_i+9]!=7.0f){
                            t_Active+=1;
                        }
                        if(m_EndofGame==0){
                            if(m_obj[m_i+9]==0.0f){
                                m_obj[m_i+13]=m_obj[m_i+13]+0.15f;
                                if(m_obj[m_i+13]<0.0f || m_obj[m_i+13]>7.0f){
                                    m_obj[m_i+13]=0.0f;
                                }
                                // m_f of 1 means airborne: no floor below, or still moving up.
                                m_f=0;
                                if(p_isFloor(m_matrix[8])==0){
                                    m_f=1;
                                }
                                if(p_isFloor(m_matrix[8])==1 && m_obj[m_i+4]<0.0f){
                                    m_f=1;
                                }
                                // Landing window: with floor below and a vertical offset between
                                // -0.15 and 0.35, the offset snaps to 0. A thud plays only after a
                                // fall faster than 0.15.
                                if(p_isFloor(m_matrix[8])==1 && m_obj[m_i+4]>-0.15f && m_obj[m_i+4]<0.35f){
                                    if(m_obj[m_i+14]>0.15f){
                                        p_PlaySFX(p_Rand(2.0f,4.0f),bb_random.g_Rnd2(1.3f,1.7f),1.0f,0.0f);
                                    }
                                    m_obj[m_i+4]=0.0f;
                                }
                                // Airborne penguins fall by their fall speed and drift 0.015 per
                                // tick; grounded ones walk 0.025 tiles per tick.
                                if(m_f==1){
                                    m_obj[m_i+4]=m_obj[m_i+4]+m_obj[m_i+14];
                                    m_obj[m_i+3]=m_obj[m_i+3]+m_obj[m_i+5]*0.015f;
                                }
                                if(m_f==0){
                                    m_obj[m_i+3]=m_obj[m_i+3]+m_obj[m_i+5]*0.025f;
                                    m_obj[m_i+14]=0.0f;
                                    m_obj[m_i+19]=2.0f;
                                }
                                // Walking into a wall beyond a quarter tile, or standing in a
                                // solid cell, starts a turn: state 1 for 6 ticks toward the
                                // opposite facing stored in slot 15.
                                if(p_isSolid(m_matrix[4])!=0 && m_obj[m_i+5]==-1.0f && m_obj[m_i+3]<-0.25f){
                                    m_obj[m_i+9]=1.0f;
                                    m_obj[m_i+15]=1.0f;
                                    m_obj[m_i+7]=6.0f;
                                    p_PlaySFX(p_Rand(2.0f,4.0f),bb_random.g_Rnd2(0.7f,1.3f),1.0f,0.0f);
                                }
                                if(p_isSolid(m_matrix[6])!=0 && m_obj[m_i+5]==1.0f && m_obj[m_i+3]>0.25f){
                                    m_obj[m_i+9]=1.0f;
                                    m_obj[m_i+15]=-1.0f;
                                    m_obj[m_i+7]=6.0f;
                                    p_PlaySFX(p_Rand(2.0f,4.0f),bb_random.g_Rnd2(0.7f,1.3f),1.0f,0.0f);
                                }
                                if(p_isSolid(m_matrix[5])!=0 && m_obj[m_i+5]==-1.0f){
                                    m_obj[m_i+9]=1.0f;
                                    m_obj[m_i+15]=1.0f;
                                    m_obj[m_i+7]=6.0f;
                                }
                                if(p_isSolid(m_matrix[5])!=0 && m_obj[m_i+5]==1.0f){
                                    m_obj[m_i+9]=1.0f;
                                    m_obj[m_i+15]=-1.0f;
                                    m_obj[m_i+7]=6.0f;
                                }
                                // Coming within a quarter tile across and half a tile down of the
                                // exit rescues the penguin: state 8 for 120 ticks.
                                if(bb_math.g_Abs2((m_obj[m_i+1]+m_obj[m_i+3])-m_plr[498])<0.25f && bb_math.g_Abs2((m_obj[m_i+2]+m_obj[m_i+4])-m_plr[499])<0.5f){
                                    m_obj[m_i+9]=8.0f;
                                    m_obj[m_i+7]=120.0f;
                                    p_PlaySFX(11,bb_random.g_Rnd2(0.8f,1.2f),1.0f,0.0f);
                                }
                                m_e=0;
                                // Two walking penguins on the same row, facing each other and less
                                // than about 4/32 of a tile apart, both turn and are pushed 0.15
                                // tiles apart.
                                while(m_e<=49){
                                    m_u=m_e*20;
                                    if(m_obj[m_u]>0.0f && m_u!=m_i){
                                        if(m_obj[m_i+9]!=8.0f && m_obj[m_i+9]!=7.0f){
                                            if(m_obj[m_u+9]!=8.0f && m_obj[m_u+9]!=7.0f){
                                                if(bb_math.g_Abs2((m_obj[m_i+2]+m_obj[m_i+4])-(m_obj[m_u+2]+m_obj[m_u+4]))<0.25f){
                                                    float t_xa=((m_obj[m_i+1]+m_obj[m_i+3])*32.0f+m_obj[m_i+5]);
                                                    float t_xb=(m_obj[m_u+1]+m_obj[m_u+3])*32.0f+m_obj[m_u+5];
                                                    if(bb_math.g_Abs2(t_xa-t_xb)<4.0f && m_obj[m_i+5]!=m_obj[m_u+5]){
                                                        m_obj[m_i+9]=1.0f;
                                                        m_obj[m_i+7]=6.0f;
                                                        m_obj[m_i+15]=-m_obj[m_i+5];
                                                        m_obj[m_u+9]=1.0f;
                                                        m_obj[m_u+7]=6.0f;
                                                        m_obj[m_u+15]=-m_obj[m_u+5];
                                                        if(t_xa<t_xb){
                                                            m_obj[m_i+3]=m_obj[m_i+3]-0.15f;
                                                            m_obj[m_u+3]=m_obj[m_u+3]+0.15f;
                                                        }
                                                        if(t_xa>=t_xb){
                                                            m_obj[m_i+3]=m_obj[m_i+3]+0.15f;
                                                            m_obj[m_u+3]=m_obj[m_u+3]-0.15f;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    m_e=m_e+1;
                                }
                            }else{
                                // A turn counts the timer down from 6. At 3 the facing flips to
                                // slot 15, and below 1 walking resumes, so a turn takes 6 ticks.
                                // Inside a solid cell the penguin is pushed 0.1 per tick toward
                                // its new facing.
                                if(m_obj[m_i+9]==1.0f){
                                    m_obj[m_i+7]=m_obj[m_i+7]-1.0f;
                                    if(m_obj[m_i+7]==3.0f){
                                        m_obj[m_i+5]=m_obj[m_i+15];
                                    }
                                    if(m_obj[m_i+7]<1.0f){
                                        m_obj[m_i+9]=0.0f;
                                    }
                                    if(p_isSolid(m_matrix[5])==1 && m_obj[m_i+15]==-1.0f){
                                        m_obj[m_i+3]=m_obj[m_i+3]-0.1f;
                                    }
                                    if(p_isSolid(m_matrix[5])==1 && m_obj[m_i+15]==1.0f){
                                        m_obj[m_i+3]=m_obj[m_i+3]+0.1f;
                                    }
                                }else{
                                    // Rescued penguins are handled after this chain, whatever the
                                    // end state.
                                    if(m_obj[m_i+9]==8.0f){
                                    }else{
                                        // Waiting penguins count down their release delay and then
                                        // start walking.
                                        if(m_obj[m_i+9]==9.0f){
                                            m_obj[m_i+7]=m_obj[m_i+7]-1.0f;
                                            if(m_obj[m_i+7]<0.0f){
                                                m_obj[m_i+9]=0.0f;
                                            }
                                        }else{
                                            // Pop-in: the timer drops 0.75 per tick from 90 (about
                                            // 120 ticks) while a cosine bobs the penguin
                                            // vertically.
                                            if(m_obj[m_i+9]==6.0f){
                                                m_obj[m_i+7]=m_obj[m_i+7]-0.75f;
                                                if(m_obj[m_i+7]<0.0f){
                                                    m_obj[m_i+9]=0.0f;
                                                }
                                                m_s=9;
                                                m_obj[m_i+13]=9.0f;
                                                if(m_obj[m_i+7]>1.0f){
                                                    m_obj[m_i+4]=m_obj[m_i+4]+(float)Math.cos((m_obj[m_i+7]*2.0f)*bb_std_lang.D2R)*0.075f;
                                                }
                                            }else{
                                                // Skill 0 (state 50) lasts 24 ticks. Its upward push
                                                // follows sin(timer*3.75°), falling from 0.25 to 0
                                                // as the timer runs down, while the penguin moves
                                                // 0.045 forward per tick. A ceiling ends it early
                                                // while rising, and walls turn it only when its own
                                                // cell is clear.
                                                if(m_obj[m_i+9]==50.0f){
                                                    m_obj[m_i+7]=m_obj[m_i+7]-1.0f;
                                                    if(m_obj[m_i+7]==0.0f){
                                                        m_obj[m_i+9]=0.0f;
                                                    }
                                                    m_obj[m_i+4]=m_obj[m_i+4]-(float)Math.sin((m_obj[m_i+7]*3.75f)*bb_std_lang.D2R)*0.25f;
                                                    m_obj[m_i+13]=8.0f;
                                                    m_obj[m_i+3]=m_obj[m_i+3]+m_obj[m_i+5]*0.045f;
                                                    if(p_isSolid(m_matrix[4])!=0 && p_isSolid(m_matrix[5])==0 && m_obj[m_i+5]==-1.0f && m_obj[m_i+3]<-0.25f){
                                                        m_obj[m_i+9]=1.0f;
                                                        m_obj[m_i+15]=1.0f;
                                                        m_obj[m_i+7]=6.0f;
                                                    }
                                                    if(p_isSolid(m_matrix[6])!=0 && p_isSolid(m_matrix[5])==0 && m_obj[m_i+5]==1.0f && m_obj[m_i+3]>0.25f){
                                                        m_obj[m_i+9]=1.0f;
                                                        m_obj[m_i+15]=-1.0f;
                                                        m_obj[m_i+7]=6.0f;
                                                    }
                                                    if(p_isSolid(m_matrix[2])!=0 && m_obj[m_i+4]<0.0f){
                                                        m_obj[m_i+7]=0.0f;
                                                        m_obj[m_i+9]=0.0f;
                                                    }
                                                }else{
                                                    // Skill 1 (state 51) moves 0.15 tiles forward per
                                                    // tick for 24 ticks with a slight 0.015 lift; walls
                                                    // turn it.
                                                    if(m_obj[m_i+9]==51.0f){
                                                        m_obj[m_i+7]=m_obj[m_i+7]-1.0f;
                                                        if(m_obj[m_i+7]==0.0f){
                                                            m_obj[m_i+9]=0.0f;
                                                        }
                                                        m_obj[m_i+4]=m_obj[m_i+4]-0.015f;
                                                        m_obj[m_i+13]=9.0f;
                                                        m_obj[m_i+3]=m_obj[m_i+3]+m_obj[m_i+5]*0.15f;
                                                        if(p_isSolid(m_matrix[4])!=0 && m_obj[m_i+5]==-1.0f && m_obj[m_i+3]<-0.25f){
                                                            m_obj[m_i+9]=1.0f;
                                                            m_obj[m_i+15]=1.0f;
                                                            m_obj[m_i+7]=6.0f;
                                                        }
                                                        if(p_isSolid(m_matrix[6])!=0 && m_obj[m_i+5]==1.0f && m_obj[m_i+3]>0.25f){
                                                            m_obj[m_i+9]=1.0f;
                                                            m_obj[m_i+15]=-1.0f;
                                                            m_obj[m_i+7]=6.0f;
                                                        }
                                                    }else{
                                                        // Skill 2 (state 52) sprays particles sideways. At
                                                        // timer 3 it clears the first non-empty cell among
                                                        // the next three in the facing direction on the
                                                        // penguin's row.
                                                        if(m_obj[m_i+9]==52.0f){
                                                            m_obj[m_i+7]=m_obj[m_i+7]-1.0f;
                                                            if(m_obj[m_i+7]==0.0f){
                                                                m_obj[m_i+9]=0.0f;
                                                            }
                                                            m_obj[m_i+13]=10.0f;
                                                            m_d=90;
                                                            if(m_obj[m_i+5]<0.0f){
                                                                m_d=-90;
                                                            }
                                                            m_e=0;
                                                            while(m_e<=4){
                                                                p_ThrowParticle(m_dx+m_scrx,m_dy-8.0f*t_fzs+m_scry,p_Rand(1.0f,2.0f),p_Rand(1.0f,3.0f),(float)(m_d)+bb_random.g_Rnd2(-4.0f,4.0f),bb_random.g_Rnd2(0.5f,2.0f));
                                                                m_e=m_e+1;
                                                            }
                                                            if(m_obj[m_i+7]==3.0f){
                                                                float t_gx=m_obj[m_i+1]+1.0f;
                                                                if(m_obj[m_i+5]<0.0f){
                                                                    t_gx=m_obj[m_i+1]-1.0f;
                                                                }
                                                                m_d=p_PutTile(t_gx,m_obj[m_i+2],0);
                                                                if(m_d==0){
                                                                    t_gx=m_obj[m_i+1]+2.0f;
                                                                    if(m_obj[m_i+5]<0.0f){
                                                                        t_gx=m_obj[m_i+1]-2.0f;
                                                                    }
                                                                    m_d=p_PutTile(t_gx,m_obj[m_i+2],0);
                                                                }
                                                                if(m_d==0){
                                                                    t_gx=m_obj[m_i+1]+3.0f;
                                                                    if(m_obj[m_i+5]<0.0f){
                                                                        t_gx=m_obj[m_i+1]-3.0f;
                                                                    }
                                                                    m_d=p_PutTile(t_gx,m_obj[m_i+2],0);
                                                                }
                                                            }
                                                        }else{
                                                            // Skill 3 (state 53) uses the same timing but clears
                                                            // the first non-empty cell among the three above.
                                                            if(m_obj[m_i+9]==53.0f){
                                                                m_obj[m_i+7]=m_obj[m_i+7]-1.0f;
                                                                if(m_obj[m_i+7]==0.0f){
                                                                    m_obj[m_i+9]=0.0f;
                                                                }
                                                                m_obj[m_i+13]=10.0f;
                                                                m_d=90;
                                                                if(m_obj[m_i+5]<0.0f){
                                                                    m_d=-90;
                                                                }
                                                                m_e=0;
                                                                while(m_e<=4){
                                                                    p_ThrowParticle(m_dx+m_scrx,m_dy-8.0f*t_fzs+m_scry,p_Rand(1.0f,2.0f),p_Rand(1.0f,3.0f),bb_random.g_Rnd2(-4.0f,4.0f)+0.0f,bb_random.g_Rnd2(0.5f,2.0f));
                                                                    m_e=m_e+1;
                                                                }
                                                                if(m_obj[m_i+7]==3.0f){
                                                                    m_d=p_PutTile(m_obj[m_i+1],m_obj[m_i+2]-1.0f,0);
                                                                    if(m_d==0){
                                                                        m_d=p_PutTile(m_obj[m_i+1],m_obj[m_i+2]-2.0f,0);
                                                                    }
                                                                    if(m_d==0){
                                                                        m_d=p_PutTile(m_obj[m_i+1],m_obj[m_i+2]-3.0f,0);
                                                                    }
                                                                }
                                                            }else{
                                                                // Skill 4 (state 54) turns the penguin around at
                                                                // once through the turn state.
                                                                if(m_obj[m_i+9]==54.0f){
                                                                    m_obj[m_i+7]=6.0f;
                                                                    m_obj[m_i+9]=1.0f;
                                                                    m_obj[m_i+15]=-m_obj[m_i+5];
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Rescued penguins rise 0.4 per tick and free their slot once above row
                        // -2. State 8 stays set, so they are still counted.
                        if(m_obj[m_i+9]==8.0f){
                            m_obj[m_i+7]=m_obj[m_i+7]-1.0f;
                            if(m_obj[m_i+7]<0.0f){
                                m_obj[m_i+9]=0.0f;
                            }
                            m_s=8;
                            m_obj[m_i+4]=m_obj[m_i+4]-0.4f;
                            if(m_obj[m_i+2]<-2.0f){
                                m_obj[m_i]=0.0f;
                            }
                        }
                    }
                    if(m_obj[m_i+9]!=9.0f){
                        int t_ds=(int)Math.floor(m_obj[m_i+13]);
                        if(m_obj[m_i]==1.0f){
                            p_DrawImg(1,m_dx,m_dy,t_ds);
                        }
                        // Tapping another penguin selects it; m_mdis makes the tap act once.
                        if(p_MouseIn_Centered(m_dx,m_dy,16.0f,16.0f)!=0 && m_n!=m_plr[1] && m_mdis==0 && m_mdAll>0){
                            m_mdis=1;
                            m_plr[1]=(float)(m_n);
                            p_PlaySFX(99,1.0f,1.0f,0.0f);
                        }
                        // The marker above the selected penguin appears to spin because its width
                        // is scaled by a sine of the clock.
                        if(m_n==m_plr[1]){
                            p_SetSize(t_fzs*(float)Math.sin((bb_app.g_Millisecs()*0.25f)*bb_std_lang.D2R),t_fzs);
                            p_DrawImg(2,m_dx,m_dy-0.75f*t_fz,10.0f);
                        }
                    }
                    // A penguin below row 14 is lost. The level ends with reason 9 and every
                    // penguin is cleared, so the remaining passes skip them all.
                    if(m_obj[m_i+2]>14.0f && m_obj[m_i]!=0.0f){
                        if(m_EndofGame==0){
                            p_PlaySFX(5,1.0f,1.0f,0.0f);
                        }
                        m_obj[m_i]=0.0f;
                        m_e=0;
                        while(m_e<=32){
                            p_ThrowParticle(m_dx+m_scrx,m_dy+m_scry,p_Rand(1.0f,2.0f),p_Rand(1.0f,3.0f),bb_random.g_Rnd2(-10.0f,10.0f),bb_random.g_Rnd2(3.0f,5.0f));
                            m_e=m_e+1;
                        }
                        m_EndofGame=1;
                        m_EndReason=9;
                        m_e=0;
                        while(m_e<=49){
                            m_obj[m_e*20]=0.0f;
                            m_obj[m_e*20+9]=0.0f;
                            m_e=m_e+1;
                        }
                    }
                }
                m_n=m_n+1;
            }
            if(m_EndofGame==0){
                m_plr[30]=m_plr[30]-1.0f;
            }
        }
        if(t_Active==0){
            // No penguin is left to rescue: unless something else ended the level first, it is
            // complete.
            if(m_EndofGame==0){
                m_EndReason=1;
            }
            m_EndofGame=1;
        }
        // A HUD request applies only to the tick after it was made.
        m_DoTask=-1;
        if(m_ScreenshotMode==0){
            p_ResetDraw();
            // HUD: five equal slots across the bottom, one per skill, with the selected slot
            // highlighted. A tap on a slot with uses selects it, and in the same tick sets
            // m_DoTask, so the skill fires on the next tick.
            m_w=(int)(bb_.g_jscrw/5.0f);
            m_n=0;
            while(m_n<=4){
                m_v=(int)m_plr[m_n+50];
                m_dx=(float)((m_n+1)*m_w-4);
                if(m_n==m_plr[2]){
                    p_SetCol(255.0f,255.0f,0.0f,0.75f);
                    p_Rect(m_dx-(float)((m_w-8)),bb_.g_jscrh-33.0f,(float)((m_w-8)),32.0f);
                }
                if(p_MouseIn(m_dx-(float)((m_w-8)),bb_.g_jscrh-33.0f,(float)((m_w-8)),32.0f)!=0 && m_mdAll>0 && m_mdis==0 && m_v>0){
                    if(m_n!=m_plr[2]){
                        m_plr[2]=(float)(m_n);
                        m_mdis=1;
                        p_PlaySFX(99,1.0f,1.0f,0.0f);
                    }
                    if(m_n==m_plr[2]){
                        m_DoTask=m_n;
                        m_mdis=1;
                        p_PlaySFX(98,1.0f,1.0f,0.0f);
                    }
                }
                p_SetCol(0.0f,0.0f,0.0f,0.5f);
                p_Rect(m_dx-(float)((m_w-8)),bb_.g_jscrh-33.0f,(float)((m_w-8)),32.0f);
                p_SetCol(255.0f,255.0f,255.0f,1.0f);
                p_SetSize(2.0f,-3717.0f);
                p_Text(m_dx,bb_.g_jscrh-16.0f,String.valueOf(m_v),2.0f,1.0f,0);
                if(m_KeyPadMouse<2){
                    // Icons beside the neighbouring slots show which buttons step the skill back
                    // and forward.
                    if(m_n==(m_plr[2]+4.0f)%5.0f){
                        p_Text(m_dx-(float)((m_w-4)),bb_.g_jscrh-33.0f,"\u00acU",0.0f,0.0f,0);
                    }
                    if(m_n==(m_plr[2]+1.0f)%5.0f){
                        p_Text(m_dx-(float)((m_w-4)),bb_.g_jscrh-33.0f,"\u00acO",0.0f,0.0f,0);
                    }
                }
                p_SetSize(1.0f,-3717.0f);
                if(m_v>0){
                    p_DrawImg(2,m_dx-(float)((m_w/2)),bb_.g_jscrh-16.0f,m_n+16);
                }
                m_n=m_n+1;
            }
        }
        p_ResetDraw();
        p_SetSize(2.0f,-3717.0f);
        // m_plr[30] starts at 5400 ticks, 90 seconds at 60 updates per second. Integer division
        // truncates toward 0, so the level ends with reason 8 only once the count reaches -60.
        m_t=(int)(m_plr[30]/60.0f);
        if(m_t<0){
            m_t=0;
            m_EndofGame=1;
            m_EndReason=8;
        }
        if(m_ScreenshotMode==0){
            p_Text(bb_.g_jscrw-32.0f,32.0f,String.valueOf(m_t),2.0f,0.0f,0);
        }
        if(m_KeyPadMouse<2){
            // Each of the first four levels shows its own hint.
            if(m_GameType==1){
                p_Text(bb_.g_jscrw/2.0f-240.0f,64.0f,"Use skills sparingly.\\nThey carry through the game.",0.0f,0.0f,0);
            }
            if(m_GameType==2){
                p_Text(bb_.g_jscrw/2.0f-240.0f,64.0f,"Collect extra skills\\nto refill the counters.",0.0f,0.0f,0);
            }
            if(m_GameType==3){
                p_Text(bb_.g_jscrw/2.0f+32.0f,64.0f,"Use \u00acU and \u00acO\\nto switch skills.",0.0f,0.0f,0);
            }
            if(m_GameType==4){
                p_Text(bb_.g_jscrw/2.0f+32.0f,64.0f,"Use \u00acA and \u00acD\\nto select penguins.",0.0f,0.0f,0);
                if(t_lefty==1){
                    p_Text(bb_.g_jscrw/2.0f+32.0f,160.0f,"Hold \u00acK to\\nspeed up",0.0f,0.0f,0);
                }
            }
        }
        // Music stops as soon as the level has ended.
        if(m_EndofGame!=0){
            p_StopTune();
        }
        p_ResetDraw();
        p_DoParticles(1.0f);
        return 0;
    }
	/**
	 * Queues image t_fi and returns 1 if a pointer is down and any of the ten touch points lies
	 * strictly inside its bounds. The half-size on each side is the recorded size times
	 * m_J_RetinaD and the current scale. Example: a 32 px icon loaded at retina 2 records 64, and
	 * 64*0.5*1.5*0.5 gives a 24 px half-width at scale 1.5. Callers check m_mdis themselves.
	 */
	public final int p_Button( int t_fi,float t_fx,float t_fy,int t_ff ){
		int t_fn=0;
		do{
			p_DrawImg(t_fi,t_fx,t_fy,(float)(t_ff));
			m_o=0;
			t_fn=0;
			// any of the ten touch points inside the image's bounds counts as a press
			do{
				if(t_fn<=9){
					if(m_tx[t_fn]>t_fx-(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f && m_tx[t_fn]<(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f+t_fx){
						if(m_ty[t_fn]>t_fy-(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f && m_ty[t_fn]<(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f+t_fy){
							if(m_mdAll>0){
								m_o=1;
							}
						}
					}
				}else{
					break;
				}
				t_fn=t_fn+1;
			}while(!(false));
		}while(false);
		return m_o;
	}
	/**
	 * Queues a line from (t_fx,t_fy) to (t_fw,t_fh); slots 4 and 5 hold the end point, not a size.
	 */
	public final int p_Line( float t_fx,float t_fy,float t_fw,float t_fh ){
		do{
			// queue a line entry (marker -3715) in the sprite buffer
			if(m_sprtup<37485){
				m_sprt[m_sprtup]=-3715.0f;
				m_sprt[m_sprtup+1]=t_fx;
				m_sprt[m_sprtup+2]=t_fy;
				m_sprt[m_sprtup+6]=0.0f;
				m_sprt[m_sprtup+4]=t_fw;
				m_sprt[m_sprtup+5]=t_fh;
				m_sprt[m_sprtup+3]=m_J_Rot;
				m_sprt[m_sprtup+7]=m_J_A;
				m_sprt[m_sprtup+10]=m_J_R;
				m_sprt[m_sprtup+11]=m_J_G;
				m_sprt[m_sprtup+12]=m_J_B;
				m_sprt[m_sprtup+13]=(float)(m_J_Blend);
				m_sprtup=m_sprtup+15;
			}
		}while(false);
		return 0;
	}
	// Game mode 1: the level list, with the options, badges and credits buttons.
	public final int p_Menu(){
		p_DoBG(20,60,120,-123.0f);
		p_DoSnow(0.0f,0.0f);
		// The menu slides in as m_MenuIn climbs from -32 to 0.
		if(m_MenuIn<0){
			m_MenuIn=m_MenuIn+2;
		}
		// t_in starts at -512, so the entries begin 512 px right of centre and slide in.
		float t_in=(float)(m_MenuIn)*16.0f;
		m_MenuScroll-=(m_MenuScroll-m_MenuScrollAim)/8.0f;
		p_ResetDraw();
		int t_start=0;
		if(m_CreditsOn==0){
			// Entries stand 32 apart, and the scroll puts the selected one mid-screen.
			for(m_n=0;m_n<=14;m_n=m_n+1){
				m_x=(int)(bb_.g_jscrw/2.0f-t_in);
				m_y=(int)(bb_.g_jscrh/2.0f+(float)(m_n*32)+m_MenuScroll);
				// Only entries between y 112 and 16 px above the bottom are drawn or tappable.
				if(m_y>112 && m_y<bb_.g_jscrh-16.0f){
					if(m_n==m_MenuSelect){
						p_SetCol(255.0f,255.0f,0.0f,0.5f);
						p_Rect((float)(m_x-120),(float)(m_y-14),240.0f,28.0f);
					}
					p_SetCol(255.0f,255.0f,255.0f,1.0f);
					p_SetSize(2.0f,-3717.0f);
					p_Text((float)(m_x-112),(float)(m_y),"Level "+String.valueOf(m_n+1),0.0f,1.0f,0);
					if(m_High[150+m_n*10]>0){
						p_SetSize(1.0f,-3717.0f);
						p_Text((float)(m_x+112),(float)(m_y),"Rescued : "+String.valueOf(m_High[150+m_n*10]),2.0f,1.0f,0);
					}
					// A tap on the selected entry starts that level; a tap on another entry only
					// moves the selection.
					if(p_MouseIn((float)(m_x-120),(float)(m_y-16),240.0f,32.0f)!=0 && m_mdis==0 && m_kdis==0 && m_BadgesOn==0){
						m_mdis=1;
						if(m_n==m_MenuSelect){
							t_start=1;
						}else{
							m_MenuSelect=m_n;
							p_PlaySFX(99,1.0f,1.0f,0.0f);
						}
					}
				}
			}
			p_ResetDraw();
			p_SetSize(0.75f,-3717.0f);
			p_DrawImg(98,bb_.g_jscrw/2.0f,48.0f+t_in,0.0f);
			// Keyboard navigation needs both latches clear and the badge panel closed.
			if(m_kdis==0 && m_mdis==0 && m_BadgesOn==0){
				if(p_PlayKeyAll(0,1)!=0 && m_MenuSelect>0){
					m_MenuSelect=m_MenuSelect-1;
					m_kdis=1;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
				}
				if(p_PlayKeyAll(8,1)!=0 && m_MenuSelect<14){
					m_MenuSelect=m_MenuSelect+1;
					m_kdis=1;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
				}
				if(p_PlayKeyAll(10,1)!=0){
					t_start=1;
				}
			}
			m_MenuScrollAim=-(m_MenuSelect*32.0f);
		}
		// The level is the selected entry's number, and it starts with 10 penguins.
		if(t_start==1){
			m_GameType=m_MenuSelect+1;
			m_StartSet[0]=10;
			m_kdis=1;
			m_mdis=1;
			p_PlaySFX(98,1.0f,1.0f,0.0f);
			m_GameMode=11;
		}
		if(m_CreditsOn==1){
			// The credits scroll up and wrap around once the name has left the top.
			m_credscrA=m_credscrA+0.5f;
			float t_fy=bb_.g_jscrh-m_credscrA;
			// The credits wrap once the last line is 16 px above the top edge, after jscrh+304 px
			// of scroll.
			if(t_fy+288.0f<-16.0f){
				m_credscrA=0.0f;
			}
			p_ResetDraw();
			p_SetSize(0.75f,-3717.0f);
			p_DrawImg(98,bb_.g_jscrw/2.0f,t_fy+64.0f,0.0f);
			p_SetSize(0.5f,-3717.0f);
			p_DrawImg(93,bb_.g_jscrw/2.0f,t_fy+192.0f,0.0f);
			p_SetSize(2.0f,-3717.0f);
			p_Text(bb_.g_jscrw/2.0f,t_fy+288.0f,"RenveRex",1.0f,1.0f,0);
		}
		// While the badge panel is open or sliding, it shows the selected badge's image, name,
		// detail and whether it is earned.
		if(m_BadgesIn>0.0f){
			float t_fx=bb_.g_jscrw-m_BadgesIn;
			p_ResetDraw();
			p_SetCol(0.0f,0.0f,80.0f,0.85f);
			p_Rect(t_fx,16.0f,m_BadgesIn,bb_.g_jscrh-72.0f);
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_DrawImg(80,t_fx+48.0f,64.0f,(float)(m_BadgeSel));
			p_SetSize(2.0f,-3717.0f);
			p_Text(t_fx+96.0f,48.0f,p_BadgeName(m_BadgeSel),0.0f,1.0f,0);
			p_SetSize(1.0f,-3717.0f);
			p_Text(t_fx+96.0f,72.0f,p_BadgeDetail(m_BadgeSel),0.0f,1.0f,0);
			if(m_Badge[m_BadgeSel]){
				p_Text(t_fx+96.0f,96.0f,"Earned",0.0f,1.0f,0);
			}else{
				p_Text(t_fx+96.0f,96.0f,"Not earned yet",0.0f,1.0f,0);
			}
			p_Text(t_fx+16.0f,bb_.g_jscrh-72.0f,"\u00acA < "+String.valueOf(m_BadgeSel+1)+"/64 > \u00acD",0.0f,1.0f,0);
			// Left and right browse ids 0..63, only while the panel is open.
			if(m_BadgesOn==1 && m_kdis==0){
				if(p_PlayKeyAll(3,1)!=0 && m_BadgeSel>0){
					m_BadgeSel=m_BadgeSel-1;
					m_kdis=1;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
				}
				if(p_PlayKeyAll(5,1)!=0 && m_BadgeSel<63){
					m_BadgeSel=m_BadgeSel+1;
					m_kdis=1;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
				}
			}
		}
		p_ResetDraw();
		m_x=32;
		m_y=(int)(bb_.g_jscrh-32.0f);
		if(m_OptionsOn==0){
			m_CogSpin=m_CogSpin+0.2f;
		}
		p_SetRot(0.0f-m_CogSpin*0.66f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
		p_SetRot(m_CogSpin*0.33f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
		// Keys 13, 12 and 11 do what the cog, badges and credits buttons do, for a build without touch.
		if(p_Button(95,(float)(m_x),(float)(m_y),10)!=0 && m_mdis==0 || p_PlayKeyAll(13,1)!=0 && m_kdis==0){
			m_OptionsOn=1;
			m_mdis=1;
			m_kdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		p_ResetDraw();
		p_SetSize(1.5f,-3717.0f);
		if(p_Button(97,bb_.g_jscrw-88.0f,bb_.g_jscrh-32.0f,4)!=0 && m_mdis==0 || p_PlayKeyAll(12,1)!=0 && m_kdis==0){
			// The badges and credits buttons each toggle their panel; both latches are set so the
			// same press cannot toggle it back.
			m_BadgesOn=1-m_BadgesOn;
			m_mdis=1;
			m_kdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(p_Button(97,bb_.g_jscrw-32.0f,bb_.g_jscrh-32.0f,5)!=0 && m_mdis==0 || p_PlayKeyAll(11,1)!=0 && m_kdis==0){
			m_CreditsOn=1-m_CreditsOn;
			m_mdis=1;
			m_kdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		p_ResetDraw();
		// Back with no panel open asks whether to quit.
		if(p_PlayKeyAll(99,1)!=0 && m_kdis==0 && m_mdis==0 && m_CreditsOn==0 && m_BadgesOn==0 && m_OptionsOn==0){
			m_GameMode=4;
			m_kdis=1;
			m_mdis=1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		return 0;
	}
	/**
	 * Pause overlay, drawn each tick while m_Paused is 1. It darkens the screen, slides the panel,
	 * animates a trail, and offers resume, quit, restart and options by touch or through the
	 * m_PausedMenu focus. Quit ends the level with reason -1, and restart sets GameMode 11 so
	 * p_LoadGame rebuilds the level.
	 */
	public final int p_PauseMenu(){
		do{
			// p_Game is skipped while paused, so this call starts the frame; -123 keeps every
			// background target.
			p_DoBG(-123,-123,-123,-123.0f);
			p_ResetDraw();
			// Darkness follows the panel: at m_PausedIn = 0.4*jscrh the overlay is half opaque.
			p_SetCol(0.0f,0.0f,0.0f,(float)(bb_math.g_Abs(m_PausedIn))/(bb_.g_jscrh*0.8f));
			p_Rect(0.0f,0.0f,bb_.g_jscrw,bb_.g_jscrh);
			// The panel slides 24 px per tick. Once sliding out takes it below -32, the level
			// resumes.
			if(m_PausedMove==1){
				if(m_PausedIn<bb_.g_jscrh/2.0f){
					m_PausedIn=m_PausedIn+24;
				}
			}
			if(m_PausedMove==-1){
				if(m_PausedIn>-64){
					m_PausedIn=m_PausedIn-24;
				}
			}
			if(m_PausedMove==-1){
				if(m_PausedIn<-32){
					m_Paused=0;
				}
			}
			p_ResetDraw();
			float t_fx=bb_.g_jscrw/2.0f+96.0f;
			float t_fy=bb_.g_jscrh/2.0f;
			// The orbit radius is 45% of the height, limited by 45% of the width minus 96.
			float t_fd=0.45f*bb_.g_jscrh;
			if((bb_.g_jscrw-96)*0.45f<t_fd){
				t_fd=(bb_.g_jscrw-96)*0.45f;
			}
			m_PauseRot=(m_PauseRot+1.0f)%360.0f;
			m_PauseRotB=(m_PauseRotB+m_PausePulse)%360.0f;
			m_PauseRotC=(m_PauseRotC+1.5f)%360.0f;
			t_fx=t_fx+(float)Math.sin((m_PauseRot)*bb_std_lang.D2R)*(t_fd-m_PauseWave);
			t_fy=t_fy-(float)Math.cos((m_PauseRot)*bb_std_lang.D2R)*(t_fd-m_PauseWave);
			t_fx=t_fx+(float)Math.sin((m_PauseRotB)*bb_std_lang.D2R)*m_PauseWave;
			t_fy=t_fy-(float)Math.cos((m_PauseRotB)*bb_std_lang.D2R)*m_PauseWave;
			// Up/down and left/right also tune the trail's wave radius (0 to the orbit radius) and
			// pulse speed (0..128), both shown bottom right.
			if(p_PlayKeyAll(0,1)!=0){
				m_PauseWave=m_PauseWave-1.0f;
			}
			if(p_PlayKeyAll(8,1)!=0){
				m_PauseWave=m_PauseWave+1.0f;
			}
			if(m_PauseWave<0.0f){
				m_PauseWave=0.0f;
			}
			if(m_PauseWave>t_fd){
				m_PauseWave=t_fd;
			}
			if(p_PlayKeyAll(3,1)!=0){
				m_PausePulse=m_PausePulse-0.25f;
			}
			if(p_PlayKeyAll(5,1)!=0){
				m_PausePulse=m_PausePulse+0.25f;
			}
			if(m_PausePulse<0.0f){
				m_PausePulse=0.0f;
			}
			if(m_PausePulse>128.0f){
				m_PausePulse=128.0f;
			}
			p_SetCol(100.0f,255.0f,100.0f,0.8f);
			p_Text(bb_.g_jscrw-8.0f,bb_.g_jscrh-8.0f,String.valueOf((int)(m_PauseWave))+":"+String.valueOf((int)(m_PausePulse)),2.0f,2.0f,0);
			m_PauseBit[202]=t_fx;
			m_PauseBit[203]=t_fy;
			// trail of coloured line segments following the orbiting point
			m_n=0;
			do{
				if(m_n<=100){
					// Segment colours come from sines of a slowly rotating phase with amplitude
					// equal to the segment index, clamped to 0..255.
					m_r=(int)((float)(m_n)+(float)Math.sin((m_PauseRotC+(float)(m_n*2))*bb_std_lang.D2R)*(float)(m_n));
					if(m_r<0){
						m_r=0;
					}
					if(m_r>255){
						m_r=255;
					}
					m_g=(int)((float)(m_n)+(float)Math.cos((m_PauseRotC+(float)(m_n*2))*bb_std_lang.D2R)*(float)(m_n));
					if(m_g<0){
						m_g=0;
					}
					if(m_g>255){
						m_g=255;
					}
					m_b=(int)((float)(m_n)-(float)Math.cos((m_PauseRotC+(float)(m_n*2))*bb_std_lang.D2R)*(float)(m_n));
					if(m_b<0){
						m_b=0;
					}
					if(m_b>255){
						m_b=255;
					}
					p_SetCol((float)(m_r),(float)(m_g),(float)(m_b),1.0f);
					p_Line(m_PauseBit[m_n*2],m_PauseBit[m_n*2+1],m_PauseBit[m_n*2+2],m_PauseBit[m_n*2+3]);
					p_Line(m_PauseBit[m_n*2]-0.5f,m_PauseBit[m_n*2+1]-0.5f,m_PauseBit[m_n*2+2]-0.5f,m_PauseBit[m_n*2+3]-0.5f);
					// Each point shifts one place toward the start, so the trail follows the
					// newest point at 202/203.
					m_PauseBit[m_n*2]=m_PauseBit[m_n*2+2];
					m_PauseBit[m_n*2+1]=m_PauseBit[m_n*2+3];
				}else{
					break;
				}
				m_n=m_n+1;
			}while(!(false));
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(4.0f,-3717.0f);
			p_Text(96.0f+bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f,"PAUSED",1.0f,1.0f,0);
			p_ResetDraw();
			// On g_isOuya builds the overscan slider sits on the panel and applies to g_overscan
			// immediately.
			if(bb_.g_isOuya==1){
				p_ResetDraw();
				p_SetSize(2.0f,-3717.0f);
				p_Text(bb_.g_jscrw/2.0f,m_PausedIn-150,"\u00acU <      Overscan      > \u00acO",1.0f,1.0f,0);
				p_SetCol(0.0f,128.0f,255.0f,0.5f);
				p_SetSize(1.0f,-3717.0f);
				p_Rect(bb_.g_jscrw/2.0f-128.0f,m_PausedIn-154,256.0f,9.0f);
				p_SetCol(255.0f,255.0f,0.0f,0.75f);
				p_Rect(bb_.g_jscrw/2.0f-132.0f+m_Set[14]*2.67f,m_PausedIn-158,8.0f,16.0f);
				if(p_MouseIn_Centered(bb_.g_jscrw/2.0f,m_PausedIn-158,256.0f,16.0f)!=0){
					if(m_mdis==0){
						m_mdis=1;
						p_PlaySFX(98,1.0f,1.0f,0.0f);
						// A tap sets 1 when the current overscan is above 1, and 96 when it is
						// below 32; when both hold, the second assignment wins.
						if(bb_.g_overscan>1){
							m_Set[14]=1;
						}
						if(bb_.g_overscan<32){
							m_Set[14]=96;
						}
					}
				}
				// Buttons 14 and 15 step the overscan by 16, then the value is clamped to 1..96.
				if(p_PlayKeyAll(14,1)!=0 && m_kdis==0 && m_Set[14]>0){
					m_Set[14]=m_Set[14]-16;
					m_kdis=1;
				}
				if(p_PlayKeyAll(15,1)!=0 && m_kdis==0 && m_Set[14]<96){
					m_Set[14]=m_Set[14]+16;
					m_kdis=1;
				}
				if(m_Set[14]<1){
					m_Set[14]=1;
				}
				if(m_Set[14]>96){
					m_Set[14]=96;
				}
				bb_.g_overscan=m_Set[14];
			}
			// Buttons slide in from the left. t_py is the distance the panel still has to travel,
			// so at m_PausedIn = jscrh/2 the buttons sit at x 64.
			float t_py=bb_.g_jscrh/2.0f-m_PausedIn;
			p_SetSize(2.0f,-3717.0f);
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			m_x=(int)(64.0f-t_py);
			m_y=212;
			// Resume starts the slide-out; m_Paused clears when it finishes.
			if(p_Button(97,(float)(m_x),(float)(m_y),3)!=0){
				if(m_mdis==0){
					m_Paused=1;
					m_PausedMove=-1;
					m_mdis=1;
					p_PlaySFX(98,1.0f,0.5f,0.0f);
				}
			}
			if(m_PausedMenu==0){
				p_SetSize(2.5f,-3717.0f);
				p_SetCol(255.0f,255.0f,100.0f,1.0f);
				p_DrawImg(97,(float)(m_x),(float)(m_y),6.0f);
				if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
					m_Paused=1;
					m_PausedMove=-1;
					m_kdis=1;
					p_PlaySFX(98,1.0f,0.5f,0.0f);
				}
				if(p_PlayKeyAll(0,1)!=0 && m_kdis==0){
					m_PausedMenu=-1;
					m_kdis=1;
					p_PlaySFX(99,0.8f,0.5f,0.0f);
				}
				if(p_PlayKeyAll(8,1)!=0 && m_kdis==0){
					m_PausedMenu=1;
					m_kdis=1;
					p_PlaySFX(99,1.2f,0.5f,0.0f);
				}
			}
			p_SetSize(2.0f,-3717.0f);
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			m_x=(int)(64.0f-t_py);
			m_y=48;
			if(m_Orientation==0){
				m_x=(int)(bb_.g_jscrw/2.0f-96.0f);
				m_y=m_PausedIn-96;
			}
			// Quit ends the level with reason -1 and hides the panel at once.
			if(p_Button(97,(float)(m_x),(float)(m_y),1)!=0){
				if(m_mdis==0){
					m_Paused=0;
					m_PausedMove=-1;
					m_PausedIn=-64;
					m_EndofGame=1;
					m_EndReason=-1;
					m_mdis=1;
					p_PlaySFX(98,0.5f,0.5f,0.0f);
				}
			}
			// With the focus on quit, button 10 confirms it and down moves to restart.
			if(m_PausedMenu==-2){
				p_SetSize(2.5f,-3717.0f);
				p_SetCol(255.0f,255.0f,100.0f,1.0f);
				p_DrawImg(97,(float)(m_x),(float)(m_y),6.0f);
				if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
					m_Paused=0;
					m_PausedMove=-1;
					m_PausedIn=-64;
					m_EndofGame=1;
					m_EndReason=-1;
					m_mdis=1;
					m_kdis=1;
					p_PlaySFX(98,0.5f,0.5f,0.0f);
				}
				if(p_PlayKeyAll(8,1)!=0 && m_kdis==0){
					m_PausedMenu=-1;
					m_kdis=1;
					p_PlaySFX(99,0.8f,0.5f,0.0f);
				}
			}
			p_SetSize(2.0f,-3717.0f);
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			m_x=(int)(64.0f-t_py);
			m_y=128;
			if(m_Orientation==0){
				m_x=(int)(bb_.g_jscrw/2.0f);
				m_y=m_PausedIn-96;
			}
			// Restart reloads the current level through GameMode 11.
			if(p_Button(97,(float)(m_x),(float)(m_y),2)!=0){
				if(m_mdis==0){
					m_GameMode=11;
					m_mdis=1;
					p_PlaySFX(98,0.5f,0.5f,0.0f);
				}
			}
			if(m_PausedMenu==-1){
				p_SetSize(2.5f,-3717.0f);
				p_SetCol(255.0f,255.0f,100.0f,1.0f);
				p_DrawImg(97,(float)(m_x),(float)(m_y),6.0f);
				if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
					m_GameMode=11;
					m_mdis=1;
					m_kdis=1;
					p_PlaySFX(98,0.5f,0.5f,0.0f);
				}
				if(p_PlayKeyAll(0,1)!=0 && m_kdis==0){
					m_PausedMenu=-2;
					m_kdis=1;
					p_PlaySFX(99,0.8f,0.5f,0.0f);
				}
				if(p_PlayKeyAll(8,1)!=0 && m_kdis==0){
					m_PausedMenu=0;
					m_kdis=1;
					p_PlaySFX(99,0.8f,0.5f,0.0f);
				}
			}
			p_SetSize(1.0f,-3717.0f);
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			m_x=(int)(64.0f-t_py);
			m_y=296;
			if(m_Orientation==0){
				m_x=(int)(bb_.g_jscrw/2.0f+96.0f);
				m_y=m_PausedIn-96;
			}
			// The cog opens the options box, which holds both latches while it is shown.
			if(m_OptionsOn==0){
				m_CogSpin=m_CogSpin+0.2f;
			}
			p_SetRot(0.0f-m_CogSpin*0.66f);
			p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
			p_SetRot(m_CogSpin*0.33f);
			p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
			if(p_Button(95,(float)(m_x),(float)(m_y),10)!=0){
				if(m_mdis==0){
					m_OptionsOn=1;
					m_mdis=1;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
				}
			}
			if(m_PausedMenu==1){
				p_SetSize(2.5f,-3717.0f);
				p_SetCol(255.0f,255.0f,100.0f,1.0f);
				p_DrawImg(97,(float)(m_x),(float)(m_y),6.0f);
				if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
					m_OptionsOn=1;
					m_kdis=1;
					p_PlaySFX(98,1.0f,0.5f,0.0f);
				}
				if(p_PlayKeyAll(0,1)!=0 && m_kdis==0){
					m_PausedMenu=0;
					m_kdis=1;
					p_PlaySFX(99,0.8f,0.5f,0.0f);
				}
			}
			// Back closes the pause panel the same way resume does.
			if(p_PlayKeyAll(99,1)!=0 && m_kdis==0){
				m_kdis=1;
				m_Paused=1;
				m_PausedMove=-1;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
		}while(false);
		return 0;
	}
	/**
	 * Runs after p_Game on every level tick. It resets the menu slide, pauses on back, on button
	 * 13 when g_isOuya is 1, or on the pause icon, and draws the pause overlay while paused.
	 */
	public final int p_InGame(){
		do{
			p_ResetDraw();
			m_MenuIn=-32;
			// && binds tighter than ||, so back pauses on every build, while button 13 only does
			// when g_isOuya is 1.
			if((p_PlayKeyAll(99,1))!=0 || (p_PlayKeyAll(13,1))!=0 && bb_.g_isOuya==1){
				if(m_Paused==0){
					if(m_kdis==0){
						m_kdis=1;
						m_Paused=1;
						m_PausedMove=1;
						m_PausedMenu=0;
						p_PlaySFX(98,1.0f,0.5f,0.0f);
					}
				}
			}
			if(m_ScreenshotMode==0){
				if(m_KeyPadMouse!=2){
					p_Alpha(0.2f);
				}
				if(p_Button(97,16.0f,16.0f,0)!=0){
					if(m_Paused==0){
						m_Paused=1;
						m_PausedMove=1;
						m_mdis=1;
						m_PausedMenu=0;
						p_PlaySFX(98,1.0f,0.5f,0.0f);
					}
				}
				p_Alpha(1.0f);
			}
			if(m_Paused==1){
				p_PauseMenu();
			}
		}while(false);
		return 0;
	}
	/**
	 * Streams "sfx/<name>.ogg", looping per t_floop, when the platform has music streams and
	 * m_Set[5] allows music (1 or 3). Any playing tune is stopped first. An empty name does
	 * nothing, and the name is remembered even when music is off.
	 */
	public final int p_PlayTune( String t_fname,int t_floop ){
		do{
			if((bb_.g_HasMusicStream)!=0){
				// "-1" replays the last tune
				if(t_fname.compareTo("-1")==0 && m_LastTune.compareTo("")!=0){
					t_fname=m_LastTune;
				}
				if(t_fname.compareTo("")!=0){
					m_LastTune=t_fname;
					t_fname="sfx/"+t_fname;
					t_fname=t_fname+".ogg";
					if(m_J_MusicPlaying!=0){
						bb_audio.g_StopMusic();
						m_J_MusicPlaying=0;
					}
					if(m_J_MusicPlaying==0 && (m_Set[5]==1 || m_Set[5]==3)){
						bb_audio.g_PlayMusic(t_fname,t_floop);
						m_J_MusicPlaying=1;
					}
				}
			}
		}while(false);
		return 0;
	}
	/**
	 * Zeroes all 5100 pen floats, covering every field of the 50 pens.
	 */
	public final int p_ResetObj(){
		int t_fn=0;
		do{
			t_fn=0;
			do{
				if(t_fn<=5099){
					m_obj[t_fn]=0.0f;
				}else{
					break;
				}
				t_fn=t_fn+1;
			}while(!(false));
		}while(false);
		return 0;
	}
	/**
	 * Clears all 5,000,000 grid floats, every slot of every cell.
	 */
	public final int p_ResetGrid(){
		int t_fn=0;
		do{
			t_fn=0;
			do{
				if(t_fn<=4999999){
					m_grid[t_fn]=0.0f;
				}else{
					break;
				}
				t_fn=t_fn+1;
			}while(!(false));
		}while(false);
		return 0;
	}
	/**
	 * -37171650 asks for a clock-based seed instead of t_fseed.
	 */
	public final int p_SeedRnd( int t_fseed ){
		do{
			bb_random.g_Seed=t_fseed;
			if(t_fseed==-37171650){
				bb_random.g_Seed=bb_app.g_Millisecs();
			}
			// discard the first values after seeding
			for(int t_fn=0;t_fn<=20;t_fn=t_fn+1){
				bb_random.g_Rnd2(0.0f,10.0f);
			}
		}while(false);
		return 0;
	}
	/**
	 * Reseeds from the clock and accepts a new star count only between 1 and 499. It then scatters
	 * the stars over the screen plus an 8 px margin with random frame, alpha, angle and spin.
	 */
	public final int p_ResetStars( int t_newfigure ){
		do{
			p_SeedRnd(bb_app.g_Millisecs());
			if(t_newfigure>0){
				if(t_newfigure<500){
					m_MostStars=t_newfigure;
				}
			}
			int t_astar=0;
			do{
				if(t_astar<=m_MostStars){
					m_Star[t_astar*10]=p_Rand(0.0f,255.0f);
					m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8);
					m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8);
					m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
					m_Star[t_astar*10+5]=bb_random.g_Rnd2(0.0f,360.0f);
					m_Star[t_astar*10+6]=bb_random.g_Rnd2(-0.5f,0.5f);
				}else{
					break;
				}
				t_astar=t_astar+1;
			}while(!(false));
		}while(false);
		return 0;
	}
	/**
	 * Accepts a new limit only between 1 and 499, then marks slots 0..m_MostParticles free by
	 * zeroing their type.
	 */
	public final int p_ResetParticles( int t_newfigure ){
		do{
			if(t_newfigure>0){
				if(t_newfigure<500){
					m_MostParticles=t_newfigure;
				}
			}
			int t_apart=0;
			do{
				if(t_apart<=m_MostParticles){
					m_Part[t_apart*10]=0.0f;
				}else{
					break;
				}
				t_apart=t_apart+1;
			}while(!(false));
		}while(false);
		return 0;
	}
	/**
	 * Zeroes m_plr slots 0..499, which covers every index the level code uses.
	 */
	public final int p_ResetPlayers(){
		int t_fn=0;
		do{
			t_fn=0;
			do{
				if(t_fn<=499){
					m_plr[t_fn]=0.0f;
				}else{
					break;
				}
				t_fn=t_fn+1;
			}while(!(false));
		}while(false);
		return 0;
	}
	/**
	 * Clears pens, grid, stars, particles and player values and resets the end and camera state.
	 * p_LoadGame runs it before p_GetLev fills the level in.
	 */
	public final int p_FlushGame(){
		do{
			p_ResetObj();
			p_ResetGrid();
			p_ResetStars(100);
			p_ResetParticles(250);
			p_ResetPlayers();
			m_Paused=0;
			m_Score=0;
			m_EndofGame=0;
			m_Ending=0;
			m_EndReason=0;
			m_scrx=0.0f;
			m_scry=0.0f;
			m_aimx=0.0f;
			m_aimy=0.0f;
		}while(false);
		return 0;
	}
	/**
	 * Returns the encoded layout for levels 1..30, and an empty string for any other number, for
	 * p_JuNKrunch to expand.
	 */
	public final String p_GetLevDat(int t_fn){
		int levelNumber = t_fn;
		String levelData = "";
		if(levelNumber==1){levelData=("N1L0B1L0B1J0ASA0B1L0 B1L0B1L0B1L0B1L0B1L0 B1L0B1L0B1L0B1L0B1L0 B1L0B1L0B1M0A1M0A1M0 A1M0A1L0B1L0B1L0B1L0"+" B1K0AXB1L0P1AJI@");}
		if(levelNumber==2){
			levelData=("N1L0B1L0B1J0ASA0B1L0 B1L0B1L0B1L0B1J0A1A0 B1J0A1A0B1J0A1A0B1J0"+" A1A0B1J0A1A0B1J0A1A0 B1H0F1H0A1C0B1H0A1C0"+" B1H0A1C0B1H0A1C0B1G0 AAA1C0B1H0A1C0B1H0A1"+" A0A1A0B1J0A1A0B1J0A1"+" A0B1J0A1A0B1J0A1AXB1"+" J0A1A0P1JJ");
		}
		if(levelNumber==3){
			levelData=("N1C0A1E0E1A0ASA0A1E0"+" E1C0A1B0A1B0E1C0A1B0"+" A1B0E1C0A1B0A1C0D1C0"+" A1B0A1C0D1C0A1A0ABA1"+" C0D1C0A1B0A1D0C1C0A1"+" B0A1D0C1F0A1D0C1F0A1"+" E0B1F0A1E0I1E0B1L0B1"+" L0B1L0B1L0B1n0B1L0B1"+" L0B1L0B1L0B1K0AXB1L0"+" P1JJ");
		}
		if(levelNumber==4){levelData=("N1L0B1L0B1J0ASA0B1L0"+" B1L0B1L0B1K0AFB1L0B1"+" L0B1L0B1L0B1L0B1L0B1"+" L0B1L0B1L0B1L0B1L0B1"+" K0C1L0B1L0B1L0B1L0B1"+" L0B1K0AXB1L0P1JJ");}
		if(levelNumber==5){levelData=("N1L0B1L0B1J0ASA0B1L0"+" B1L0B1K0AFB1L0B1L0B1"+" L0B1L0B1L0B1L0B1L0B1"+" L0B1L0B1L0B1n0B1K0AB"+" B1L0B1L0B1L0B1L0B1K0"+" AXB1L0P1JJ");}
		if(levelNumber==6){
			levelData=("N1I0A1B0B1I0A1B0B1I0"+" A1ASA0B1I0A1B0B1F0A1"+" B0A1B0B1F0A1B0A1B0B1"+" F0A1E0B1F0A1E0B1F0A1"+" E0B1F0H1F0H1L0B1L0B1"+" G0A1D0B1G0A1D0B1F0AA"+" A1D0B1F0AAA1D0B1F0AA"+" A1D0B1G0A1D0B1G0A1D0"+" B1L0B1L0B1L0B1L0B1K0"+" AXB1L0P1JJ");
		}
		if(levelNumber==7){
			levelData=("N1Z0B1J0ASA0B1L0B1L0"+" B1L0B1L0B1I0E1I0E1I0"+" E1I0E1I0E1I0E1H0AAE1"+" I0E1I0E1I0E1I0E1I0E1"+" I0E1I0E1Z0B1K0AAB1K0"+" AXB1L0P1JJ");
		}
		if(levelNumber==8){
			levelData=("N1L0B1L0B1L0B1J0ASA0"+" B1L0B1L0B1L0B1K0C1L0"+" B1I0A1B0B1I0A1A0ABB1"+" I0A1B0B1G0C1A0ABB1F0"+" ACC1B0B1G0C1A0ABL1B0"+" I1E0W1E0I1E0B1L0B1L0"+" B1L0B1L0B1K0AXB1L0P1"+" JJ");
		}
		if(levelNumber==9){
			levelData=("N1L0B1L0B1J0ASA0B1L0"+" B1L0B1L0B1L0B1L0B1n0"+" B1L0B1K0AFB1L0B1L0B1"+" L0B1L0B1L0B1n0B1L0B1"+" L0B1L0B1K0AXB1L0P1JJ");
		}
		if(levelNumber==10){
			levelData=("N1F0A1E0B1D0ASA0A1D0"+" AXB1F0A1E0B1F0A1E0B1"+" F0A1E0B1F0A1E0B1F0A1"+" E0B1F0A1D0AAB1F0A1E0"+" B1F0A1E0B1E0B1E0B1F0"+" A1D0AAB1F0A1E0B1F0A1"+" E0B1F0A1D0C1F0A1E0B1"+" F0A1E0B1F0A1D0AAB1F0"+" A1E0B1L0B1L0B1L0B1L0"+" B1L0B1L0B1L0P1JJ");
		}
		if(levelNumber==11){
			levelData=("N1C0A1E0E1ASB0A1C0A1"+" B0D1C0A1C0A1C0C1C0A1"+" C0A1D0B1B0B1C0A1D0B1"+" B0B1C0A1D0B1B0F1D0B1"+" G0A1D0B1C0A1C0A1D0B1"+" C0A1C0A1D0B1C0A1C0A1"+" D0B1C0A1C0A1D0B1C0A1"+" C0A1D0B1C0A1C0A1D0B1"+" C0A1C0A1D0B1C0B1B0A1"+" D0B1D0A1B0A1D0B1D0A1"+" B0A1D0B1D0A1B0A1D0B1"+" C0ADA1B0A1D0B1D0A1B0"+" A1D0B1G0A1D0B1G0A1D0"+" B1F0ACA1D0B1G0A1C0AX"+" B1G0A1D0P1JJ");
		}
		if(levelNumber==12){
			levelData=("N1L0B1L0B1L0B1L0B1L0"+" B1L0B1L0J1D0B1G0A1M0"+" A1M0A1J0A1B0A1J0A1B0"+" A1I0ABA1B0A1J0A1B0A1"+" J0A1B0A1l0A1B0A1J0A1"+" B0A1J0A1A0ABA1J0A1B0"+" A1D0B1D0A1G0B1D0A1F0"+" ABB1B0ASA0A1F0AXB1D0"+" A1G0P1JJ");
		}
		if(levelNumber==13){
			levelData=("N1D0A1G0B1D0A1C0A1C0"+" B1B0ASA0A1C0A1C0B1D0"+" A1B0ABA1C0B1D0A1C0A1"+" C0B1B0C1C0A1C0B1D0A1"+" C0A1C0B1D0A1C0A1C0B1"+" D0A1C0A1C0B1C0ABA1C0"+" A1C0B1D0A1C0A1C0B1f0"+" A1C0A1C0B1D0A1C0A1C0"+" B1D0A1C0A1C0B1D0A1B0"+" ABA1C0B1C0B1C0A1C0B1"+" C0A1D0A1C0B1C0A1D0A1"+" C0B1C0A1D0A1C0B1L0B1"+" K0ABB1C0A1C0A1D0B1B0"+" ACA1B0AAA1C0AXB1G0A1"+" D0P1JJ");
		}
		if(levelNumber==14){
			levelData=("N1H0A1C0B1H0A1C0B1E0"+" A1B0A1B0AXB1E0A1B0A1"+" C0B1C0ASA0A1B0A1C0B1"+" E0A1F0B1E0A1F0B1E0A1"+" F0B1E0A1F0B1D0B1F0B1"+" E0A1F0B1E0A1B0A1C0B1"+" H0A1C0B1H0A1C0B1H0A1"+" C0B1H0A1C0B1G0AEA1C0"+" B1H0A1C0B1H0A1C0B1G0"+" AEA1C0B1H0A1C0B1H0A1"+" C0B1z0D0N1JJ");
		}
		if(levelNumber==15){
			levelData=("N1D0ABA1F0B1D0AFA1E0"+" AFB1D0ABA1F0B1E0A1C0"+" A1B0B1I0A1B0B1I0A1B0"+" B1E0A1B0AFA1B0B1E0A1"+" C0A1B0B1E0A1C0A1B0B1"+" E0A1C0A1B0B1C0C1B0B1"+" B0B1C0A1D0A1C0B1C0A1"+" D0A1C0B1A0ASA0A1C0AF"+" A1C0B1C0A1D0A1B0AFB1"+" C0A1D0A1C0B1C0A1D0A1"+" C0B1F0C1C0B1F0A1E0B1"+" F0A1E0B1E0ABA1M0A1M0"+" A1E0B1F0A1E0B1E0AFA1"+" D0AXB1F0A1E0P1JJ");
		}
		if(levelNumber==16){
			levelData=("N1L0B1L0B1J0ASA0B1L0"+" B1L0B1L0B1L0B1L0B1L0"+" B1L0B1L0B1L0B1L0B1L0"+" B1L0B1L0B1M0A1M0A1M0 A1M0A1L0B1L0B1L0B1L0"+" B1K0AXB1L0P1JJ");
		}
		if(levelNumber==17){
			levelData=("N1L0B1L0B1J0ASA0B1L0"+" B1L0B1L0B1L0B1L0B1L0"+" B1L0B1L0B1L0B1L0B1L0"+" B1L0B1L0B1M0A1M0A1M0 A1M0A1L0B1L0B1L0B1L0"+" B1K0AXB1L0P1JJ");
		}
		if(levelNumber==18){
			levelData=("N1L0B1L0B1J0ASA0B1L0"+" B1L0B1L0B1L0B1L0B1L0"+" B1L0B1L0B1L0B1L0B1L0"+" B1L0B1L0B1M0A1M0A1M0 A1M0A1L0B1L0B1L0B1L0"+" B1K0AXB1L0P1JJ");
		}
		if(levelNumber==19){
			levelData=("N1L0B1L0B1J0ASA0B1L0"+" B1L0B1L0B1L0B1L0B1L0"+" B1L0B1L0B1L0B1L0B1L0"+" B1L0B1L0B1M0A1M0A1M0 A1M0A1L0B1L0B1L0B1L0"+" B1K0AXB1L0P1JJ");
		}
		if(levelNumber==20){
			levelData=("N1L0B1L0B1J0ASA0B1L0"+" B1L0B1L0B1L0B1L0B1L0"+" B1L0B1L0B1L0B1L0B1L0"+" B1L0B1L0B1M0A1M0A1M0 A1M0A1L0B1L0B1L0B1L0"+" B1K0AXB1L0P1JJ");
		}
		if(levelNumber==21){
			levelData=("N1L0B1L0B1J0ASA0B1L0"+" B1L0B1L0B1L0B1L0B1L0"+" B1L0B1L0B1L0B1L0B1L0"+" B1L0B1L0B1M0A1M0A1M0 A1M0A1L0B1L0B1L0B1L0"+" B1K0AXB1L0P1JJ");
		}
		if(levelNumber==22){
			levelData=("N1L0B1L0B1J0ASA0B1L0"+" B1L0B1L0B1L0B1L0B1L0"+" B1L0B1L0B1L0B1L0B1L0"+" B1L0B1L0B1M0A1M0A1M0 A1M0A1L0B1L0B1L0B1L0"+" B1K0AXB1L0P1JJ");
		}
		if(levelNumber==23){
			levelData=("N1L0B1L0B1J0ASA0B1L0"+" B1L0B1L0B1L0B1L0B1L0"+" B1L0B1L0B1L0B1L0B1L0"+" B1L0B1L0B1M0A1M0A1M0 A1M0A1L0B1L0B1L0B1L0"+" B1K0AXB1L0P1JJ");
		}
		if(levelNumber==24){
			levelData=("N1L0B1L0B1J0ASA0B1L0"+" B1L0B1L0B1L0B1L0B1L0"+" B1L0B1L0B1L0B1L0B1L0"+" B1L0B1L0B1M0A1M0A1M0 A1M0A1L0B1L0B1L0B1L0"+" B1K0AXB1L0P1JJ");
		}
		if(levelNumber==25){
			levelData=("N1L0B1L0B1J0ASA0B1L0"+" B1L0B1L0B1L0B1L0B1L0"+" B1L0B1L0B1L0B1L0B1L0"+" B1L0B1L0B1M0A1M0A1M0 A1M0A1L0B1L0B1L0B1L0"+" B1K0AXB1L0P1JJ");
		}
		if(levelNumber==26){
			levelData=("N1L0B1L0B1J0ASA0B1L0"+" B1L0B1L0B1L0B1L0B1L0"+" B1L0B1L0B1L0B1L0B1L0"+" B1L0B1L0B1M0A1M0A1M0 A1M0A1L0B1L0B1L0B1L0"+" B1K0AXB1L0P1JJ");
		}
		if(levelNumber==27){
			levelData=("N1L0B1L0B1J0ASA0B1L0"+" B1L0B1L0B1L0B1L0B1L0"+" B1L0B1L0B1L0B1L0B1L0"+" B1L0B1L0B1M0A1M0A1M0 A1M0A1L0B1L0B1L0B1L0"+" B1K0AXB1L0P1JJ");
		}
		if(levelNumber==28){
			levelData=("N1L0B1L0B1J0ASA0B1L0"+" B1L0B1L0B1L0B1L0B1L0"+" B1L0B1L0B1L0B1L0B1L0"+" B1L0B1L0B1M0A1M0A1M0 A1M0A1L0B1L0B1L0B1L0"+" B1K0AXB1L0P1JJ");
		}
		if(levelNumber==29){
			levelData=("N1L0B1L0B1J0ASA0B1L0"+" B1L0B1L0B1L0B1L0B1L0"+" B1L0B1L0B1L0B1L0B1L0"+" B1L0B1L0B1M0A1M0A1M0 A1M0A1L0B1L0B1L0B1L0"+" B1K0AXB1L0P1JJ");
		}
		if(levelNumber==30){
			levelData=("N1L0B1L0B1J0ASA0B1L0"+" B1L0B1L0B1L0B1L0B1L0"+" B1L0B1L0B1L0B1L0B1L0"+" B1L0B1L0B1M0A1M0A1M0 A1M0A1L0B1L0B1L0B1L0"+" B1K0AXB1L0P1JJ");
		}
		return levelData;
		
	}
	/**
	 * Expands run-length text. A letter gives a count, 'A'..'Z' as 1..26 and codes above 90 as
	 * code minus 70 ('a' = 27), and the next character is copied that many times, whatever it is.
	 * Any character outside codes 65..122 is skipped on its own, so spaces act as separators.
	 * Example: "D7" becomes "7777".
	 */
	public final String p_JuNKrunch(String t_ftxt){
		String t_fout="";
		int t_fn=0;
		int t_ff=0;
		do{
			int t_fc=(int)(t_ftxt.charAt(t_fn));
			int t_fd=0;
			String t_ftxt2="";
			int t_fm=0;
			int t_fs=t_fc-64;
			if(t_fc>90){
				t_fs=t_fc-70;
			}
			if(t_fc<65 || t_fc>122){
				t_fd=1;
			}
			if(t_fd==0){
				t_fn+=1;
				t_ftxt2=String.valueOf(t_ftxt.charAt(t_fn));
				t_fm=1;
				while(t_fm<=t_fs){
					t_fout=t_fout+t_ftxt2;
					t_fm+=1;
				}
			}
			t_fn+=1;
			if(t_fn>=t_ftxt.length()){
				t_ff=1;
			}
		}while(!(t_ff==1));
		return t_fout;
	}
	/**
	 * Builds a level: a 5400-tick timer, the 28x14 grid decoded column by column, the starting
	 * skill counts, and m_StartSet[0] penguins at the start tile with staggered release delays.
	 */
	public final int p_GetLev(int t_flev){
		m_DoTask=-1;
		m_plr[30]=5400.0f;
		String t_LevDat="";
		m_w=28;
		m_h=14;
		t_LevDat=p_JuNKrunch(p_GetLevDat(t_flev));
		// Clears columns 0..29 and rows 0..15, including the empty border around the play area.
		for(m_x=0;m_x<=m_w+1;m_x++){
			for(m_y=0;m_y<=m_h+1;m_y++){
				m_grid[(m_y*50+m_x)*10]=0.0f;
			}
		}
		m_c=0;
		// Characters are read column by column, 14 per column from top to bottom, 392 in all.
		for(m_x=1;m_x<=m_w;m_x++){
			for(m_y=1;m_y<=m_h;m_y++){
				m_s=0;
				m_v=(int)(t_LevDat.charAt(m_c));
				if(m_v>60 && m_v<80){
					bb_std_lang.print(String.valueOf(m_v));
				}
				// '1' becomes a random ground frame 1..8. 'S' and 'X' mark the start (9) and exit
				// (10) and record their positions. 'A'..'F' become pickups 50..55, and anything
				// else stays empty.
				if(m_v==49){
					m_s=p_Rand(1.0f,8.0f);
				}
				if(m_v==83){
					m_s=9;
					m_plr[496]=(float)(m_x);
					m_plr[497]=(float)(m_y);
				}
				if(m_v==88){
					m_s=10;
					m_plr[498]=(float)(m_x);
					m_plr[499]=(float)(m_y);
				}
				if(m_v==65){
					m_s=50;
				}
				if(m_v==66){
					m_s=51;
				}
				if(m_v==67){
					m_s=52;
				}
				if(m_v==68){
					m_s=53;
				}
				if(m_v==69){
					m_s=54;
				}
				if(m_v==70){
					m_s=55;
				}
				m_grid[(m_y*50+m_x)*10]=(float)(m_s);
				m_c+=1;
			}
		}
		m_plr[490]=m_StartSet[0];
		// Level type 1 reads ten more characters as skill counts, 'A' meaning 1. Later levels take
		// the counts carried over in the previous level's result row, written by p_LoadMenu.
		if(m_GameType==1){
			for(m_n=0;m_n<=9;m_n++){
				m_plr[m_n+50]=t_LevDat.charAt(m_c)-64;
				m_c+=1;
			}
		}
		if(m_GameType>1){
			m_h=(m_GameType-2)*10;
			m_h+=150;
			for(m_n=0;m_n<=7;m_n++){
				m_plr[m_n+50]=(float)(m_High[m_h+m_n+1]);
			}
		}
		m_plr[1]=0.0f;
		m_plr[3]=0.0f;
		p_ResetObj();
		// Release delays start at 60 ticks and grow by 220, so the tenth penguin waits 60+9*220 =
		// 2040 ticks. The first penguin is selected.
		m_f=60;
		for(m_n=0;m_n<=m_plr[490]-1.0f;m_n++){
			p_AddPen(m_plr[496],m_plr[497],1,m_f,(m_n==0 ? 1 : 0));
			m_f+=220;
		}
		return 0;
	}
	/**
	 * Starts a level. p_FlushGame must run before p_GetLev because it zeroes m_plr and m_obj,
	 * which p_GetLev fills.
	 */
	public final int p_LoadGame(){
		m_DoTask=-1;
		m_GameMode=10;
		p_PlayTune("Garlic",1);
		p_FlushGame();
		p_GetLev(m_GameType);
		return 0;
	}
	/**
	 * Returns the place (e.g. "3rd") m_Score would take in the level's top ten and leaves it in
	 * m_n. m_n is 0, and the string empty, when the score places nowhere. Ties rank at the equal
	 * entry.
	 */
	public final String p_MyNth(){
		String t_fout="";
		m_n=0;
		m_m=0;
		for(m_m=0;m_m<=9;m_m++){
			if(m_Score>=m_High[(m_GameType-1)*10+m_m] && m_n==0){
				m_n=m_m+1;
			}
		}
		int place = m_n;
		if(place==1){
			t_fout="1st!";
		}else{
			if(place==2){
				t_fout="2nd";
			}else{
				if(place==3){
					t_fout="3rd";
				}else{
					if(place==4){
						t_fout="4th";
					}else{
						if(place==5){
							t_fout="5th";
						}else{
							if(place==6){
								t_fout="6th";
							}else{
								if(place==7){
									t_fout="7th";
								}else{
									if(place==8){
										t_fout="8th";
									}else{
										if(place==9){
											t_fout="9th";
										}else{
											if(place==10){
												t_fout="10th";
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return t_fout;
	}
	/**
	 * Game-over overlay. While m_Ending is positive, it blocks input, darkens the screen, grows
	 * two bars, and shows the end reason and the rescued count. It also advances m_Ending during
	 * the level and lets it fall back in the menu.
	 */
	public final int p_GameOver(){
		if(m_Ending>0){
			m_kdis=1;
			m_mdis=1;
			// Darkness grows by 1/40 per tick, capped at 0.7.
			float t_floaty=(float)(m_Ending)/40.0f;
			if(t_floaty>0.7f){
				t_floaty=0.7f;
			}
			p_SetCol(0.0f,0.0f,0.0f,t_floaty);
			p_Rect(-1.0f,-1.0f,bb_.g_jscrw+2.0f,bb_.g_jscrh+2.0f);
			// The bars grow 24 px wider per tick until each reaches 90% of the screen height.
			m_y=m_Ending*12;
			if(m_y>bb_.g_jscrh*0.45f){
				m_y=(int)(bb_.g_jscrh*0.45f);
			}
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,0.0f,0.5f);
			p_Rect(-1.0f,bb_.g_jscrh*0.45f-8.0f,m_y*2,16.0f);
			p_SetCol(255.0f,128.0f,0.0f,0.5f);
			p_Rect(bb_.g_jscrw-((float)(m_y*2)),bb_.g_jscrh*0.55f-8.0f,m_y*2+1,16.0f);
			p_ResetDraw();
			p_SetSize(4.0f,-3717.0f);
			p_SetCol(255.0f,180.0f,180.0f,1.0f);
			int endReason = m_EndReason;
			if(endReason==-1){
				p_Text(bb_.g_jscrw*0.35f,(float)(m_y),"Quit",1.0f,1.0f,0);
				p_Text(bb_.g_jscrw*0.65f,bb_.g_jscrh-m_y,"Game",1.0f,1.0f,0);
			}else{
				if(endReason==1){
					p_Text(bb_.g_jscrw*0.35f,(float)(m_y),"Level",1.0f,1.0f,0);
					p_Text(bb_.g_jscrw*0.65f,bb_.g_jscrh-m_y,"Complete",1.0f,1.0f,0);
				}else{
					if(endReason==9){
						p_Text(bb_.g_jscrw*0.35f,(float)(m_y),"Dead",1.0f,1.0f,0);
						p_Text(bb_.g_jscrw*0.65f,bb_.g_jscrh-m_y,"Penguin :(",1.0f,1.0f,0);
					}else{
						if(endReason==8){
							p_Text(bb_.g_jscrw*0.35f,(float)(m_y),"Out of",1.0f,1.0f,0);
							p_Text(bb_.g_jscrw*0.65f,bb_.g_jscrh-m_y,"Time",1.0f,1.0f,0);
						}else{
							p_Text(bb_.g_jscrw*0.35f,(float)(m_y),"GAME",1.0f,1.0f,0);
							p_Text(bb_.g_jscrw*0.65f,bb_.g_jscrh-m_y,"OVER",1.0f,1.0f,0);
						}
					}
				}
			}
			// p_MyNth leaves the place in m_n, and the rescued count is shown only when the score
			// places. m_n is then reused as the loop counter.
			p_MyNth();
			if(m_n>0){
				p_SetSize(1.0f,-3717.0f);
				p_SetCol(0.0f,125.0f,255.0f,0.5f);
				p_Rect(bb_.g_jscrw*0.35f,bb_.g_jscrh-((float)(m_y)/1.5f)-16.0f,bb_.g_jscrw*0.3f,32.0f);
				p_SetSize(2.0f,-3717.0f);
				p_SetCol(100.0f,255.0f,100.0f,1.0f);
				m_l=0;
				for(m_n=0;m_n<=49;m_n++){
					if(m_obj[m_n*20+9]==8.0f){
						m_l+=1;
					}
				}
				p_Text(0.5f*bb_.g_jscrw,bb_.g_jscrh-((float)(m_y)/1.5f),"Rescued : "+String.valueOf(m_l),1.0f,1.0f,0);
			}
		}
		// In the level, the counter climbs to 90 and then hands over to GameMode 2 with 75 left.
		// The menu counts that down by 2 per tick, so the overlay fades over about 38 ticks.
		if(m_GameMode==10){
			m_Ending+=1;
			if(m_Ending==90){
				m_GameMode=2;
				m_Ending=75;
				if(bb_.g_HasMusicStream==1){
					p_StopTune();
				}
			}
		}
		if(m_GameMode<10){
			m_Ending-=2;
			if(m_Ending<0){
				m_Ending=0;
			}
		}
		return 0;
	}
	// Touch hit-testing, the options screen, sound and image loading, and the badge display.
	public final int p_Touch(float t_fx,float t_fy,float t_fw,float t_fh){
		p_Rect(t_fx,t_fy,t_fw,t_fh);
		int t_fo=0;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			if(m_td[t_fn]!=0){
				if(m_tx[t_fn]>t_fx-6.0f && m_ty[t_fn]>t_fy-6.0f){
					if(m_tx[t_fn]<t_fx+t_fw+12.0f && m_ty[t_fn]<t_fy+t_fh+12.0f){
						t_fo=1;
					}
				}
			}
		}
		return t_fo;
	}
	/**
	 * Options box, shown while m_OptionsOn is 1 or while it slides out. Its rows are the back cog,
	 * sound mode, letter-pad mode (when g_isOuya is 0) and quit (when g_isOuya is 1 and not
	 * paused), plus an overscan slider on g_isOuya builds. It uses its own latches m_Okdis and
	 * m_Omdis.
	 */
	public final int p_OptionBox(){
		p_ResetDraw();
		if(bb_.g_isOuya==1){
			p_Rect(0.0f,0.0f,16.0f,8.0f);
			p_Rect(0.0f,0.0f,8.0f,16.0f);
			p_Rect(0.0f,bb_.g_jscrh-8.0f,16.0f,8.0f);
			p_Rect(0.0f,bb_.g_jscrh-16.0f,8.0f,16.0f);
			p_Rect(bb_.g_jscrw-16.0f,0.0f,16.0f,8.0f);
			p_Rect(bb_.g_jscrw-8.0f,0.0f,8.0f,16.0f);
			p_Rect(bb_.g_jscrw-16.0f,bb_.g_jscrh-8.0f,16.0f,8.0f);
			p_Rect(bb_.g_jscrw-8.0f,bb_.g_jscrh-16.0f,8.0f,16.0f);
		}
		// Both main latches are set every frame so the screen underneath ignores input while the
		// box is shown.
		m_kdis=1;
		m_mdis=1;
		// The box's own latches stay set until it has fully slid in (m_OptionsIn 30).
		if(m_OptionsIn!=30){
			m_Okdis=1;
			m_Omdis=1;
		}
		p_SetCol(150.0f,75.0f,0.0f,0.85f);
		// At m_OptionsIn 0 the panel sits 720 px below its place; at 30 it reaches the top.
		p_Rect(50.0f,(30-m_OptionsIn)*24+0,bb_.g_jscrw-100.0f,bb_.g_jscrh);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_CogSpin=m_CogSpin+0.2f;
		p_SetSize(1.5f,-3717.0f);
		if(m_OptionsSelect==0){
			p_SetSize(2.0f,-3717.0f);
		}
		m_x=100-(30-m_OptionsIn)*12;
		m_y=60;
		p_SetRot(0.0f-m_CogSpin*0.66f);
		p_DrawImg(95,m_x,m_y,8.0f);
		p_SetRot(m_CogSpin*0.33f);
		p_DrawImg(95,m_x,m_y,9.0f);
		m_s=10;
		p_SetRot(m_CogSpin);
		m_a=p_Button(95,m_x,m_y,m_s);
		if(p_PlayKeyAll(99,1)!=0){
			m_a=1;
		}
		// Closing saves the settings and sets both main latches so the closing press does not
		// reach the screen below.
		if(m_a!=0 && m_Omdis==0 && m_Okdis==0){
			m_OptionsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			p_Save();
			m_kdis=1;
			m_mdis=1;
		}
		p_ResetDraw();
		p_SetSize(2.0f,-3717.0f);
		p_Text(m_x+76,m_y,"<[BACK]",0.0f,1.0f,0);
		if(bb_.g_isOuya==1){
			m_y=92-(30-m_OptionsIn)*12;
			p_ResetDraw();
			p_SetSize(2.0f,-3717.0f);
			p_Text(bb_.g_jscrw*0.6f,(float)(m_y),"\u00acU <      Overscan      > \u00acO",1.0f,1.0f,0);
			p_SetCol(0.0f,128.0f,255.0f,0.5f);
			p_SetSize(1.0f,-3717.0f);
			p_Rect(bb_.g_jscrw*0.6f-128.0f,(float)(m_y-5),256.0f,9.0f);
			p_SetCol(255.0f,255.0f,0.0f,0.75f);
			p_Rect(bb_.g_jscrw*0.6f-132.0f+(float)m_Set[14]*2.67f,(float)(m_y-8),8.0f,16.0f);
			if(p_MouseIn_Centered(bb_.g_jscrw*0.6f,(float)(m_y-8),256.0f,16.0f)!=0 && m_Omdis==0){
				m_Omdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				if(bb_.g_overscan>1.0f){
					m_Set[14]=1;
				}
				if(bb_.g_overscan<32.0f){
					m_Set[14]=96;
				}
			}
			if(p_PlayKeyAll(14,1)!=0 && m_Okdis==0){
				m_Set[14]=m_Set[14]-16;
				m_Okdis=1;
			}
			if(p_PlayKeyAll(15,1)!=0 && m_Okdis==0){
				m_Set[14]=m_Set[14]+16;
				m_Okdis=1;
			}
			if(m_Set[14]<1){
				m_Set[14]=1;
			}
			if(m_Set[14]>96){
				m_Set[14]=96;
			}
			bb_.g_overscan=(float)m_Set[14];
		}
		// m_o numbers the rows from 1 and ends as the last row number, which bounds keyboard
		// navigation.
		m_o=1;
		m_x=100;
		m_y=130+(30-m_OptionsIn)*24;
		p_SetCol(0.0f,0.0f,160.0f,0.5f);
		if(m_OptionsSelect==m_o){
			p_SetCol(0.0f,180.0f,255.0f,0.5f);
		}
		m_a=p_Touch(m_x-16,(float)(m_y-2),bb_.g_jscrw-(float)(m_x-16)*2.0f,24.0f);
		if(m_a==1){
			m_OptionsSelect=m_o;
		}
		if(m_OptionsSelect==m_o){
			// Any action button activates the focused row.
			if(((p_PlayKeyAll(10,1))!=0 || (p_PlayKeyAll(11,1))!=0 || (p_PlayKeyAll(12,1))!=0 || (p_PlayKeyAll(13,1))!=0 || (p_PlayKeyAll(14,1))!=0 || (p_PlayKeyAll(15,1))!=0)){
				m_a=1;
			}
		}
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		p_SetSize(2.0f,-3717.0f);
		if(bb_.g_HasMusicStream==0){
			if(m_Set[5]==0){
				p_Text((float)(m_x),(float)(m_y),"Sound : Off",0.0f,0.0f,0);
			}
			if(m_Set[5]==1){
				p_Text((float)(m_x),(float)(m_y),"Sound : On",0.0f,0.0f,0);
			}
			if(m_Set[5]<0 || m_Set[5]>1){
				m_Set[5]=0;
			}
		}
		if(bb_.g_HasMusicStream==1){
			if(m_Set[5]==0){
				p_Text((float)(m_x),(float)(m_y),"Sound : Off",0.0f,0.0f,0);
			}
			if(m_Set[5]==1){
				p_Text((float)(m_x),(float)(m_y),"Sound : SFX + Music",0.0f,0.0f,0);
			}
			if(m_Set[5]==2){
				p_Text((float)(m_x),(float)(m_y),"Sound : SFX",0.0f,0.0f,0);
			}
			if(m_Set[5]==3){
				p_Text((float)(m_x),(float)(m_y),"Sound : Music",0.0f,0.0f,0);
			}
			if(m_Set[5]<0 || m_Set[5]>3){
				m_Set[5]=0;
			}
		}
		// With music streams, the mode cycles Off, SFX+Music, SFX, Music. Reaching SFX or Off
		// stops the tune, and reaching SFX+Music or Music replays the last tune during a level.
		// Without streams it toggles between off and on.
		if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
			if(bb_.g_HasMusicStream==1){
				m_Set[5]=(m_Set[5]+1)%4;
				if(m_Set[5]==2 || m_Set[5]==0){
					p_StopTune();
				}
				if((m_Set[5]==1 || m_Set[5]==3) && m_GameMode>9){
					p_PlayTune("-1",1);
				}
			}
			if(bb_.g_HasMusicStream==0){
				m_Set[5]=1-m_Set[5];
				if(m_Set[5]<0 || m_Set[5]>1){
					m_Set[5]=0;
				}
			}
			m_Okdis=1;
			m_Omdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		// The letter-pad row is offered only when g_isOuya is 0; toggling it also clears every
		// button state.
		if(bb_.g_isOuya==0){
			m_o=m_o+1;
			m_x=100;
			m_y=m_y+40;
			p_SetCol(0.0f,0.0f,160.0f,0.5f);
			if(m_OptionsSelect==m_o){
				p_SetCol(0.0f,180.0f,255.0f,0.5f);
			}
			m_a=p_Touch(m_x-16,(float)(m_y-2),bb_.g_jscrw-(float)(m_x-16)*2.0f,24.0f);
			if(m_a==1){
				m_OptionsSelect=m_o;
			}
			if(m_OptionsSelect==m_o){
				if(((p_PlayKeyAll(10,1))!=0 || (p_PlayKeyAll(11,1))!=0 || (p_PlayKeyAll(12,1))!=0 || (p_PlayKeyAll(13,1))!=0 || (p_PlayKeyAll(14,1))!=0 || (p_PlayKeyAll(15,1))!=0)){
					m_a=1;
				}
			}
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(2.0f,-3717.0f);
			if(bb_.g_iCadeControls==0){
				p_Text((float)(m_x),(float)(m_y),"iCade : Off",0.0f,0.0f,0);
			}
			if(bb_.g_iCadeControls==1){
				p_Text((float)(m_x),(float)(m_y),"iCade : On",0.0f,0.0f,0);
			}
			if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
				bb_.g_iCadeControls=1-bb_.g_iCadeControls;
				p_iCade(bb_.g_iCadeControls);
				m_Okdis=1;
				m_Omdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
				for(int t_fn=0;t_fn<=19;t_fn=t_fn+1){
					m_but[t_fn]=0;
				}
			}
		}
		// The quit row appears only on g_isOuya builds outside a level pause, and ends the program
		// through bb_std_lang.error.
		if(m_Paused==0 && bb_.g_isOuya==1){
			m_o=m_o+1;
			m_x=(int)(bb_.g_jscrw-264.0f);
			m_y=m_y+40;
			if(m_Orientation==0){
				m_y=m_y+40;
			}
			p_SetCol(0.0f,0.0f,160.0f,0.5f);
			if(m_OptionsSelect==m_o){
				p_SetCol(0.0f,180.0f,255.0f,0.5f);
			}
			m_a=p_Touch(m_x-16,(float)(m_y-2),180.0f,24.0f);
			if(m_a==1){
				m_OptionsSelect=m_o;
			}
			if(m_OptionsSelect==m_o){
				if(((p_PlayKeyAll(10,1))!=0 || (p_PlayKeyAll(11,1))!=0 || (p_PlayKeyAll(12,1))!=0 || (p_PlayKeyAll(13,1))!=0 || (p_PlayKeyAll(14,1))!=0 || (p_PlayKeyAll(15,1))!=0)){
					m_a=1;
				}
			}
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(2.0f,-3717.0f);
			p_Text((float)(m_x),(float)(m_y),"Quit",0.0f,0.0f,0);
			if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
				bb_std_lang.error("");
			}
		}
		// On the back row, buttons 15, 10 or 11 close the box and save.
		if(m_Okdis==0 && ((p_PlayKeyAll(15,1))!=0 || (p_PlayKeyAll(10,1))!=0 || (p_PlayKeyAll(11,1))!=0) && m_OptionsSelect==0){
			m_Okdis=1;
			m_OptionsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			p_Save();
		}
		// Up or left moves the focus to the row above, and down or right to the row below, up to
		// the last row m_o.
		if(m_Okdis==0 && ((p_PlayKeyAll(0,1))!=0 || (p_PlayKeyAll(3,1))!=0) && m_OptionsSelect>0){
			m_OptionsSelect=m_OptionsSelect-1;
			m_Okdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(m_Okdis==0 && ((p_PlayKeyAll(8,1))!=0 || (p_PlayKeyAll(5,1))!=0) && m_OptionsSelect<m_o){
			m_OptionsSelect=m_OptionsSelect+1;
			m_Okdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		// The pointer latch frees when no pointer is down, and the key latch when no action is
		// held.
		if(m_mdAll==0){
			m_Omdis=0;
		}
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
			m_Okdis=0;
		}
		p_ResetDraw();
		return 0;
	}
	/**
	 * Loads effect t_fs from a zero-padded three-digit file name: 5 loads "sfx/005.wav" and 12
	 * loads "sfx/012.wav".
	 */
	public final int p_LoadSFX(int t_fs){
		m_sfx[t_fs]=null;
		if(t_fs<10){
			m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/00"+String.valueOf(t_fs)+".wav");
		}
		if(t_fs>9 && t_fs<100){
			m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/0"+String.valueOf(t_fs)+".wav");
		}
		if(t_fs>99){
			m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/"+String.valueOf(t_fs)+".wav");
		}
		return 0;
	}
	/**
	 * Creates a blank one-frame image of the given size in slot t_fi and remembers the slot in
	 * m_ToTileNum.
	 */
	public final int p_ReserveImg(int t_fi,int t_width,int t_height){
		m_img[t_fi]=null;
		m_img[t_fi]=bb_graphics.g_CreateImage(t_width,t_height,1,1);
		m_imgd[t_fi*3]=t_width;
		m_imgd[t_fi*3+1]=t_height;
		m_imgd[t_fi*3+2]=1;
		m_ToTileNum=t_fi;
		return 0;
	}
	/**
	 * Staged asset loading, one stage per tick, so the loading screen keeps animating. Each stage
	 * recomputes the retina scale, since a resize restarts loading, then loads its images and
	 * sounds and advances m_J_Loader. p_WaitStart(1) draws the loading screen after every stage.
	 */
	public final int p_Loader(){
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
			m_J_Retina=2;
			m_J_RetinaD=0.5f;
		}
		if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
			m_J_Retina=4;
			m_J_RetinaD=0.25f;
		}
		if(bb_.g_UseHDImages==0){
			m_J_Retina=1;
			m_J_RetinaD=1.0f;
		}
		if(m_J_Loader==1){
			p_LoadImg(97,"common/icons",32,32,16,1);
			p_LoadSFX(96);
			p_ReserveImg(81,2048,2048);
		}else if(m_J_Loader==2){
			p_LoadImg(95,"common/Buttons",64,64,16,1);
			p_LoadSFX(1);
		}else if(m_J_Loader==3){
			p_LoadImg(94,"common/dpad",32,32,16,1);
			p_LoadSFX(98);
		}else if(m_J_Loader==4){
			p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
			// The jingle plays only on the first pass through this stage in a run, not after a
			// resize reload.
			if(m_FirstLoad_Jingle==0){
				p_PlaySFX(96,1.0f,1.0f,0.0f);
				m_FirstLoad_Jingle=1;
			}
		}else if(m_J_Loader==5){
			p_LoadFont(90,"fonts/shadow_editundo",7,10);
			p_LoadSFX(99);
		}else if(m_J_Loader==6){
			p_LoadImg(99,"menu",256,256,4,1);
			p_LoadImg(98,"logo",256,128,1,1);
			p_LoadSFX(95);
		}else if(m_J_Loader==7){
			p_LoadImg(80,"BadgesA",64,64,64,1);
			p_LoadImg(96,"parts",8,8,256,1);
		}else if(m_J_Loader==8){
			p_LoadImg(85,"common/circle",256,256,4,1);
			p_LoadImg(86,"common/light",32,32,4,1);
		}else if(m_J_Loader==9){
			p_LoadImg(2,"gfx",36,36,64,1);
		}else if(m_J_Loader==10){
			p_LoadImg(1,"penA",36,36,64,1);
		}else if(m_J_Loader==11){
			p_LoadSFX(2);
			p_LoadSFX(3);
		}else if(m_J_Loader==12){
			p_LoadSFX(4);
			p_LoadSFX(5);
		}else if(m_J_Loader==13){
			p_LoadSFX(6);
			p_LoadSFX(7);
		}else if(m_J_Loader==14){
			p_LoadSFX(8);
			p_LoadSFX(9);
		}else if(m_J_Loader==15){
			p_LoadSFX(10);
			p_LoadSFX(11);
		}else if(m_J_Loader==16){
			p_LoadSFX(12);
		}else{
			// Past the last stage, loading is complete. m_J_Loader stays 0, so p_OnUpdate runs the
			// screens from the next tick.
			m_J_Loader=0;
			p_BankLoad();
		}
		if(m_J_Loader>0){
			m_J_Loader=m_J_Loader+1;
		}
		p_WaitStart(1);
		return 0;
	}
	/**
	 * Like p_Button, but tests only touch slot 0. p_OnUpdate uses it to drag the on-screen pad.
	 */
	public final int p_Button0(int t_fi,float t_fx,float t_fy,int t_ff){
		int t_fn=0;
		int t_fo=0;
		p_DrawImg(t_fi,t_fx,t_fy,t_ff);
		t_fo=0;
		if(m_tx[t_fn]>t_fx-(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f){
			if(m_tx[t_fn]<(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f+t_fx){
				if(m_ty[t_fn]>t_fy-(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f){
					if(m_ty[t_fn]<(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f+t_fy){
						if(m_mdAll>0){
							t_fo=1;
						}
					}
				}
			}
		}
		return t_fo;
	}
	/**
	 * Animates up to 13 badge pop-ups stacked 34 px apart from the bottom. Each slides in 16 px
	 * per tick from -160, holds, slides back from tick 230 and is cleared after tick 240. Example:
	 * tick 5 is at x -80, tick 10 at 0, and tick 235 back at -80.
	 */
	public final int p_ShowBadges(){
		p_ResetDraw();
		m_w=160;
		for(m_b=0;m_b<=12;m_b=m_b+1){
			if(m_BadgeTick[m_b]>0){
				m_BadgeTick[m_b]=m_BadgeTick[m_b]+1;
				m_x=-m_w+m_BadgeTick[m_b]*16;
				if(m_BadgeTick[m_b]>240-m_w/16){
					m_x=-m_w+(240-m_BadgeTick[m_b])*16;
				}
				if(m_x>0){
					m_x=0;
				}
				if(m_BadgeTick[m_b]>240){
					m_BadgeTick[m_b]=0;
				}
				p_SetCol(0.0f,0.0f,80.0f,0.8f);
				p_Rect(m_x,bb_.g_jscrh-(m_b+1)*34,160.0f,32.0f);
				p_SetCol(255.0f,255.0f,255.0f,1.0f);
				p_Text(m_x+16,4.0f+(bb_.g_jscrh-(m_b+1)*34),p_BadgeName(m_BadgeGet[m_b]),0.0f,0.0f,0);
				if(m_BadgeGet[m_b]<64){
					p_SetSize(0.5f,-3717.0f);
					p_DrawImg(80,m_x+(m_w-16),bb_.g_jscrh-(m_b+1)*34+16.0f,m_BadgeGet[m_b]);
					p_SetSize(1.0f,-3717.0f);
				}
			}
		}
		return 0;
	}
	@Override public final int p_OnUpdate(){
		if(m_BankLoader==1){
			p_BankLoad();
		}
		// Slot 19 is rewritten every tick from a single hit, so it reads as back for exactly one
		// tick per press.
		if(bb_.g_isOuya==0){
			this.m_but[19]=bb_input.g_KeyHit(416);
		}
		if(bb_.g_isOuya==1){
			this.m_but[19]=bb_input.g_JoyHit(14,0)>0 ? 1 : 0;
		}
		// Key hits toggle debug output and screenshot mode, flip fullscreen, or end the program.
		if(bb_input.g_KeyHit(112)!=0){
			bb_.g_DebugMode=1-bb_.g_DebugMode;
		}
		if(bb_input.g_KeyHit(113)!=0){
			this.m_ScreenshotMode=1-this.m_ScreenshotMode;
		}
		if(bb_input.g_KeyHit(122)!=0){
			this.p_FullscreenFlip();
		}
		if(bb_input.g_KeyHit(432)!=0){
			bb_std_lang.error("");
		}
		// Gives pending asynchronous work, such as the request from p_GetURL, its chance to
		// complete on each tick.
		bb_asyncevent.g_UpdateAsyncEvents();
		// Music follows the pause state while a tune is playing.
		if(bb_.g_HasMusicStream==1){
			if(this.m_Paused!=0 && this.m_J_MusicPlaying==1){
				bb_audio.g_PauseMusic();
			}
			if(this.m_Paused==0 && this.m_J_MusicPlaying==1){
				bb_audio.g_ResumeMusic();
			}
		}
		if(bb_app.g_Millisecs()-this.m_lmsu>0){
			this.m_fpsu=(int)(1000.0f/((float)(bb_app.g_Millisecs()-this.m_lmsu)));
		}
		this.m_fpsua=(int)(((float)(this.m_fpsua*9+this.m_fpsu))/10.0f);
		this.m_lmsu=bb_app.g_Millisecs();
		// Keeps last tick's pointer position; on a fresh press the previous position is set to the
		// current one, so no jump registers.
		this.m_mwx=this.m_mx;
		this.m_mwy=this.m_my;
		float t_o2=bb_.g_overscan*(((float)(bb_app.g_DeviceHeight()))/((float)(bb_app.g_DeviceWidth())));
		// Inverse of the p_OnRender mapping: remove the overscan, then divide by the scale to get
		// virtual pixels.
		this.m_mx=(int)((bb_input.g_MouseX()-bb_.g_overscan)/this.m_scaleX);
		this.m_my=(int)((bb_input.g_MouseY()-t_o2)/this.m_scaleY);
		if(this.m_md==0 && bb_input.g_MouseDown(0)!=0){
			this.m_mwx=this.m_mx;
			this.m_mwy=this.m_my;
		}
		this.m_mdAll=bb_input.g_MouseDown(0);
		this.m_mdAll2=bb_input.g_MouseHit(0);
		int t_fn = 0;
		do{
			if(t_fn>9){
				break;
			}
			this.m_td[t_fn]=0;
			// Released touch slots get -3717 so no box test can match them.
			this.m_tx[t_fn]=-3717;
			this.m_ty[t_fn]=-3717;
			if(bb_input.g_TouchDown(t_fn)!=0){
				this.m_td[t_fn]=1;
				this.m_tx[t_fn]=(int)((bb_input.g_TouchX(t_fn)-bb_.g_overscan)/this.m_scaleX);
				this.m_ty[t_fn]=(int)((bb_input.g_TouchY(t_fn)-t_o2)/this.m_scaleY);
				this.m_mdAll=1;
			}
			t_fn+=1;
		}while(!(false));
		this.m_md=bb_input.g_MouseDown(0);
		// The pointer latch frees only when nothing at all is pressed.
		if(this.m_mdAll==0){
			this.m_mdis=0;
		}
		if(this.m_mdel>0){
			this.m_mdel-=1;
		}
		// g_isOuya builds ignore the pointer entirely and always use keypad prompts.
		if(bb_.g_isOuya==1){
			this.m_md=0;
			this.m_mdAll=0;
			this.m_mdis=0;
			this.m_mdel=0;
			this.m_KeyPadMouse=1;
		}
		// The key latch frees only when no action code is held on any controller.
		if(this.p_PlayKeyAll(0,1)==0 && this.p_PlayKeyAll(3,1)==0 && this.p_PlayKeyAll(5,1)==0 && this.p_PlayKeyAll(8,1)==0 && this.p_PlayKeyAll(10,1)==0 && this.p_PlayKeyAll(11,1)==0 && this.p_PlayKeyAll(12,1)==0 && this.p_PlayKeyAll(13,1)==0 && this.p_PlayKeyAll(14,1)==0 && this.p_PlayKeyAll(15,1)==0 && this.p_PlayKeyAll(16,1)==0 && this.p_PlayKeyAll(17,1)==0 && this.p_PlayKeyAll(99,1)==0){
			this.m_kdis=0;
		}
		// In the menu, back closes the credits and badge panels, and the latches stop it from also
		// opening the quit prompt.
		if(this.m_kdis==0 && this.m_mdis==0 && this.p_PlayKeyAll(99,1)!=0 && this.m_GameMode==1 && (this.m_CreditsOn==1 || this.m_OptionsOn==1 || this.m_BadgesOn==1)){
			this.m_CreditsOn=0;
			this.m_BadgesOn=0;
			this.m_kdis=1;
			this.m_mdis=1;
		}
		if(this.m_OptionsOn==1){
			this.m_kdis=1;
			this.m_mdis=1;
		}
		// Screens run only after loading has finished.
		if(this.m_J_Loader==0){
			if(this.m_GameMode==1){
				this.p_Menu();
			}else{
				if(this.m_GameMode==2){
					// GameMode 2 lasts one tick: the results are filed and saved, and the menu
					// returns with a jingle.
					this.p_LoadMenu();
					this.p_PlaySFX(96,1.0f,1.0f,0.0f);
					this.m_GameMode=1;
				}else{
					if(this.m_GameMode==4){
						this.p_OuyaQuit();
					}else{
						if(this.m_GameMode==5){
							this.p_WaitStart(0);
						}else{
							if(this.m_GameMode==10){
								if(this.m_Paused==0){
									this.p_Game();
								}
								this.p_InGame();
							}else{
								if(this.m_GameMode==11){
									this.p_LoadGame();
								}
							}
						}
					}
				}
			}
			// The game-over overlay runs in a level only after it ends, and in the menu modes so
			// m_Ending can fade out.
			if(this.m_GameMode==10 && this.m_EndofGame>0){
				this.p_GameOver();
			}
			if(this.m_GameMode==1 || this.m_GameMode==2){
				this.p_GameOver();
			}
			if(this.m_OptionsOn==1 || this.m_OptionsIn>0){
				this.p_OptionBox();
			}
			if(this.m_OptionsOn==0 && this.m_OptionsIn>0){
				this.m_OptionsIn-=1;
			}
			// The options box slides one step per tick in whichever direction m_OptionsOn asks
			// for.
			if(this.m_OptionsOn==1 && this.m_OptionsIn<30){
				this.m_OptionsIn+=1;
			}
			// The badge panel eases one eighth per tick toward open or closed and snaps when
			// within 8 px.
			if(this.m_BadgesOn==0 && this.m_BadgesIn>0.0f){
				this.m_BadgesIn-=(this.m_BadgesIn-0.0f)/8.0f;
				if(this.m_BadgesIn<8.0f){
					this.m_BadgesIn=0.0f;
				}
			}
			float t_fw=bb_.g_jscrw-140.0f;
			if(this.m_BadgesOn==1 && this.m_BadgesIn<t_fw){
				this.m_BadgesIn-=(this.m_BadgesIn-t_fw)/8.0f;
				if(bb_math.g_Abs2(this.m_BadgesIn-t_fw)<8.0f){
					this.m_BadgesIn=t_fw;
				}
			}
		}
		if(this.m_J_Loader>0){
			this.p_Loader();
		}
		// Letter-pad mode: each action has a press letter and a release letter. A press stores 2
		// and a release 0, so the state survives the clearing of 1s below until release.
		if(bb_.g_iCadeControls==1){
			do{
				this.m_a=bb_input.g_GetChar();
				if(this.m_a>0){
					String t_13 = String.valueOf((char)this.m_a);
					if(t_13.compareTo("W")==0 || t_13.compareTo("w")==0){
						this.m_but[0]=2;
					}else{
						if(t_13.compareTo("E")==0 || t_13.compareTo("e")==0){
							this.m_but[0]=0;
						}else{
							if(t_13.compareTo("X")==0 || t_13.compareTo("x")==0){
								this.m_but[8]=2;
							}else{
								if(t_13.compareTo("Z")==0 || t_13.compareTo("z")==0){
									this.m_but[8]=0;
								}else{
									if(t_13.compareTo("A")==0 || t_13.compareTo("a")==0){
										this.m_but[3]=2;
									}else{
										if(t_13.compareTo("Q")==0 || t_13.compareTo("q")==0){
											this.m_but[3]=0;
										}else{
											if(t_13.compareTo("D")==0 || t_13.compareTo("d")==0){
												this.m_but[5]=2;
											}else{
												if(t_13.compareTo("C")==0 || t_13.compareTo("c")==0){
													this.m_but[5]=0;
												}else{
													if(t_13.compareTo("Y")==0 || t_13.compareTo("y")==0){
														this.m_but[13]=2;
													}else{
														if(t_13.compareTo("T")==0 || t_13.compareTo("t")==0){
															this.m_but[13]=0;
														}else{
															if(t_13.compareTo("U")==0 || t_13.compareTo("u")==0){
																this.m_but[14]=2;
															}else{
																if(t_13.compareTo("F")==0 || t_13.compareTo("f")==0){
																	this.m_but[14]=0;
																}else{
																	if(t_13.compareTo("I")==0 || t_13.compareTo("i")==0){
																		this.m_but[15]=2;
																	}else{
																		if(t_13.compareTo("M")==0 || t_13.compareTo("m")==0){
																			this.m_but[15]=0;
																		}else{
																			if(t_13.compareTo("O")==0 || t_13.compareTo("o")==0){
																				this.m_but[16]=2;
																			}else{
																				if(t_13.compareTo("G")==0 || t_13.compareTo("g")==0){
																					this.m_but[16]=0;
																				}else{
																					if(t_13.compareTo("H")==0 || t_13.compareTo("h")==0){
																						this.m_but[10]=2;
																					}else{
																						if(t_13.compareTo("R")==0 || t_13.compareTo("r")==0){
																							this.m_but[10]=0;
																						}else{
																							if(t_13.compareTo("J")==0 || t_13.compareTo("j")==0){
																								this.m_but[11]=2;
																							}else{
																								if(t_13.compareTo("N")==0 || t_13.compareTo("n")==0){
																									this.m_but[11]=0;
																								}else{
																									if(t_13.compareTo("K")==0 || t_13.compareTo("k")==0){
																										this.m_but[12]=2;
																									}else{
																										if(t_13.compareTo("P")==0 || t_13.compareTo("p")==0){
																											this.m_but[12]=0;
																										}else{
																											if(t_13.compareTo("L")==0 || t_13.compareTo("l")==0){
																												this.m_but[17]=2;
																											}else{
																												if(t_13.compareTo("V")==0 || t_13.compareTo("v")==0){
																													this.m_but[17]=0;
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}while(!(this.m_a==0));
		}
		// Clears the pad's one-tick presses (value 1) before the on-screen pad sets them again
		// below; values of 2 stay.
		int t_fen = 0;
		do{
			if(t_fen>18){
				break;
			}
			if(this.m_but[t_fen]==1){
				this.m_but[t_fen]=0;
			}
			t_fen+=1;
		}while(!(false));
		// The on-screen pad appears from GameMode 6 upward when letter-pad mode is off, with its
		// settings clamped to stay on screen.
		if(bb_.g_OnScreenControls==1 && this.m_GameMode>5 && bb_.g_iCadeControls==0){
			if(this.m_Set[10]<32){
				this.m_Set[10]=32;
			}
			if((float)(this.m_Set[10])>bb_.g_jscrw-32.0f){
				this.m_Set[10]=(int)(bb_.g_jscrw-32.0f);
			}
			if(this.m_Set[11]<32){
				this.m_Set[11]=32;
			}
			if((float)(this.m_Set[11])>bb_.g_jscrh-32.0f){
				this.m_Set[11]=(int)(bb_.g_jscrh-32.0f);
			}
			if(this.m_Set[12]<8){
				this.m_Set[12]=8;
			}
			if(this.m_Set[12]>25){
				this.m_Set[12]=25;
			}
			// The pad centre is m_Set[10] px from the left and m_Set[11] px up from the bottom, at
			// scale m_Set[12]/10, which ranges from 0.8 to 2.5.
			this.m_DPadX=this.m_Set[10];
			this.m_DPadY=(int)(bb_.g_jscrh-(float)(this.m_Set[11]));
			this.m_DPadZ=(float)(this.m_Set[12])/10.0f;
			this.p_ResetDraw();
			this.p_SetCol(255.0f,255.0f,255.0f,0.6f);
			this.p_SetSize(this.m_DPadZ,-3717.0f);
			// Arrows sit 32 px times the scale from the centre; presses are ignored while paused.
			if(this.p_Button(94,(float)(this.m_DPadX)-32.0f*this.m_DPadZ,(float)(this.m_DPadY),4)!=0 && this.m_Paused==0){
				this.m_but[3]=1;
			}
			if(this.p_Button(94,(float)(this.m_DPadX),(float)(this.m_DPadY)-32.0f*this.m_DPadZ,1)!=0 && this.m_Paused==0){
				this.m_but[0]=1;
			}
			if(this.p_Button(94,(float)(this.m_DPadX),(float)(this.m_DPadY)+32.0f*this.m_DPadZ,9)!=0 && this.m_Paused==0){
				this.m_but[8]=1;
			}
			if(this.p_Button(94,(float)(this.m_DPadX)+32.0f*this.m_DPadZ,(float)(this.m_DPadY),6)!=0 && this.m_Paused==0){
				this.m_but[5]=1;
			}
			this.p_DrawImg(94,(float)(this.m_DPadX),(float)(this.m_DPadY),5.0f);
			// While paused, the pad can be dragged with one finger and resized by spreading two
			// fingers.
			if(this.m_Paused>0){
				this.p_SetSize(3.0f,-3717.0f);
				if(this.p_Button0(94,(float)(this.m_DPadX),(float)(this.m_DPadY),0)!=0 && this.m_td[1]==0){
					this.m_Set[10]=this.m_tx[0];
					this.m_Set[11]=(int)(bb_.g_jscrh-(float)(this.m_ty[0]));
				}
				if(this.m_td[1]==0){
					this.m_e=0;
					this.m_f=0;
				}
				// m_d is minus the finger gap divided by 16, and the size changes by the
				// difference from the last tick. Spreading from 160 to 192 px takes m_d from -10
				// to -12, which adds 2 to m_Set[12].
				if(this.m_td[0]!=0 && this.m_td[1]!=0){
					this.m_d=this.m_tx[0]-this.m_tx[1];
					if(this.m_tx[1]<this.m_tx[0]){
						this.m_d=this.m_tx[1]-this.m_tx[0];
					}
					this.m_d/=16;
					if(this.m_e==1){
						this.m_Set[12]=this.m_Set[12]-(this.m_d-this.m_f);
					}
					this.m_f=this.m_d;
					this.m_e=1;
				}
			}
			this.p_SetSize(1.5f*this.m_DPadZ,-3717.0f);
			// The two action buttons mirror the pad on the right side of the screen.
			if(this.p_Button(94,bb_.g_jscrw-((float)(this.m_DPadX)-24.0f*this.m_DPadZ),(float)(this.m_DPadY)-24.0f*this.m_DPadZ,0)!=0){
				this.m_but[10]=1;
			}
			if(this.p_Button(94,bb_.g_jscrw-((float)(this.m_DPadX)+24.0f*this.m_DPadZ),(float)(this.m_DPadY)+24.0f*this.m_DPadZ,0)!=0){
				this.m_but[11]=1;
			}
		}
		// Accelerometer input is read relative to a calibrated level and smoothed by a quarter per
		// tick, snapping within 0.005. The button stores the current reading as the new level.
		if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0){
			this.p_ResetDraw();
			this.p_SetSize(1.5f,-3717.0f);
			this.p_SetCol(255.0f,255.0f,255.0f,0.8f);
			this.m_J_AX=-(this.m_J_AX_Level-bb_input.g_AccelX());
			this.m_J_AY=-(this.m_J_AY_Level-bb_input.g_AccelY());
			this.m_J_AXU-=(this.m_J_AXU-this.m_J_AX)/4.0f;
			this.m_J_AYU-=(this.m_J_AYU-this.m_J_AY)/4.0f;
			if(bb_math.g_Abs2(this.m_J_AXU-this.m_J_AX)<0.005f){
				this.m_J_AXU=this.m_J_AX;
			}
			if(bb_math.g_Abs2(this.m_J_AYU-this.m_J_AY)<0.005f){
				this.m_J_AYU=this.m_J_AY;
			}
			if(this.p_Button(97,24.0f,bb_.g_jscrh-24.0f,7)!=0){
				this.m_J_AX_Level=bb_input.g_AccelX();
				this.m_J_AY_Level=bb_input.g_AccelY();
			}
			this.p_SetCol(100.0f,255.0f,100.0f,0.6f);
			this.p_SetSize(1.0f,-3717.0f);
			this.p_Oval(24.0f+this.m_J_AXU*20.0f,bb_.g_jscrh-24.0f+this.m_J_AYU*20.0f,4.0f,4.0f);
		}
		if(bb_.g_iCadeControls==1){
			this.m_J_AX=0.0f;
			this.m_J_AXU=0.0f;
			this.m_J_AY=0.0f;
			this.m_J_AYU=0.0f;
		}
		// Debug mode shows the average frame rate and the render scale.
		if(bb_.g_DebugMode==1 && this.m_GameMode!=5){
			this.p_ResetDraw();
			if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0){
				this.p_Text(16.0f,0.5f*bb_.g_jscrh,String.valueOf(this.m_fpsra)+":"+String.valueOf(this.m_scaleX)+","+String.valueOf(this.m_scaleY),0.0f,0.0f,0);
			}
			if(bb_.g_AccelerometerControls==0 || bb_.g_iCadeControls==1){
				this.p_Text(16.0f,bb_.g_jscrh-16.0f,String.valueOf(this.m_fpsra)+":"+String.valueOf(this.m_scaleX)+","+String.valueOf(this.m_scaleY),0.0f,0.0f,0);
			}
		}
		// Badge pop-ups are queued last, so they draw over everything else.
		this.p_ShowBadges();
		return 0;
	}
	/**
	 * Only the latest request from p_GetURL is accepted. A non-empty reply sets g_J_On_Able.
	 */
	@Override public final void p_OnHttpRequestComplete(c_HttpRequest t_req){
		if(t_req==this.m_get_req){
			bb_std_lang.print("Http GET complete! "+String.valueOf(t_req.p_Status()));
			this.m_GotURL=1;
			this.m_URLData=t_req.p_ResponseText();
			if(this.m_URLData.compareTo("")!=0){
				bb_.g_J_On_Able=1;
			}
		}
	}
}
