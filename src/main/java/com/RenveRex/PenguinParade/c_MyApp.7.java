package com.RenveRex.PenguinParade;

/**
 * Game state lives in flat arrays with fixed strides: 15 floats per queued entry in m_sprt and 10
 * per star or particle.
 */
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_KeyPadMouse = 0;
	int m_GameMode = 0;
	float m_J_RetinaD = 0.0f;
	int[] m_imgd = new int[300];
	int m_MenuIn = 0;
	int m_Paused = 0;
	int m_PausedMove = 0;
	int m_PausedIn = 0;
	int m_n = 0;
	int m_Set[] = new int[25];
	int m_r = 0;
	int m_Orientation = 0;
	int m_sprtup = 0;
	float[] m_sprt = new float[37500];
	int m_ScreenshotMode = 0;
	int m_J_MusicPlaying = 0;
	int m_mdAll = 0;
	int[] m_tx = new int[10];
	int[] m_ty = new int[10];
	int m_mdis = 0;
	int m_kdis = 0;
	int m_OptionsOn = 0;
	float m_J_Scale_X = 0.0f;
	float m_J_Scale_Y = 0.0f;
	float m_J_Rot = 0.0f;
	float m_J_R = 0.0f;
	float m_J_G = 0.0f;
	float m_J_B = 0.0f;
	float m_J_A = 0.0f;
	int m_J_Blend = 0;
	int m_g = 0;
	int m_b = 0;
	int m_y = 0;
	int m_x = 0;
	float m_CogSpin = 0.0f;
	float[] m_plr = new float[512];
	int m_Score = 0;
	float[] m_obj = new float[5100];
	int m_EndReason = 0;
	float m_scrx = 0.0f;
	float m_aimx = 0.0f;
	float m_scry = 0.0f;
	float m_aimy = 0.0f;
	int m_MostStars = 100;
	float[] m_Star = new float[5100];
	float[] m_grid = new float[5000000];
	int m_MostParticles = 250;
	float[] m_Part = new float[5100];
	int m_EndofGame = 0;
	int m_PausedMenu = 0;
	int m_o = 0;
	float m_PauseRot = 0.0f;
	float m_PauseRotB = 0.0f;
	float m_PausePulse = 25.0f;
	float m_PauseRotC = 0.0f;
	float m_PauseWave = 25.0f;
	float[] m_PauseBit = new float[512];
	String m_LastTune = "";
	int m_Ending = 0;

	/**
	 * Draws image t_fi every call. Returns 1 only while a touch point lies inside it and m_mdAll
	 * is positive; the result is also left in m_o.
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
					// The box is centred on (t_fx,t_fy) with strict bounds. For width 64, RetinaD
					// 2 and scale 1, x must lie strictly between t_fx-64 and t_fx+64. m_imgd holds
					// three ints per image, so t_fi must be at most 99.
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
	public final int p_PauseMenu(){
		do{
			p_DoBG(-123,-123,-123,(float)(-123));
			p_ResetDraw();
			// Overlay alpha grows with the slide distance. With jscrh 480 and PausedIn at its 240
			// stop, alpha is 240/384 = 0.625.
			p_SetCol(0.0f,0.0f,0.0f,(float)(bb_math.g_Abs(m_PausedIn))/(bb_.g_jscrh*0.8f));
			p_Rect(0.0f,0.0f,(float)(bb_.g_jscrw),(float)(bb_.g_jscrh));
			if(m_PausedMove==1){
				if((float)(m_PausedIn)<(float)((bb_.g_jscrh))/2.0f){
					m_PausedIn=m_PausedIn+24;
				}
			}
			if(m_PausedMove==-1){
				if(m_PausedIn>-64){
					m_PausedIn=m_PausedIn-24;
				}
			}
			if(m_PausedMove==-1){
				// At 24 per frame the panel leaves within a few frames: from 0 it goes to -24 and
				// then -48, which is below -32, so pausing ends before the -64 floor.
				if(m_PausedIn<-32){
					m_Paused=0;
				}
			}
			p_ResetDraw();
			float t_fx=(float)(bb_.g_jscrw)/2.0f+96.0f;
			float t_fy=(float)(bb_.g_jscrh)/2.0f;
			// The orbit radius is 45% of the smaller of the height and the width minus 96. For 480
			// high and 800 wide that is min(216, 316.8) = 216.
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
			if(p_PlayKeyAll(0,1)!=0){
				m_PauseWave=m_PauseWave-1.0f;
			}
			if(p_PlayKeyAll(8,1)!=0){
				m_PauseWave=m_PauseWave+1.0f;
			}
			// Clamping to 0..t_fd keeps t_fd-m_PauseWave non-negative, so the two orbit terms
			// together never exceed the radius.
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
			// Slots 202 and 203 hold the newest point. The loop below reads up to index 203 and
			// shifts every pair one step toward 0, giving a trail of 101 segments.
			m_PauseBit[202]=t_fx;
			m_PauseBit[203]=t_fy;
			// trail of coloured line segments following the orbiting point
			m_n=0;
			do{
				if(m_n<=100){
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
					m_PauseBit[m_n*2]=m_PauseBit[m_n*2+2];
					m_PauseBit[m_n*2+1]=m_PauseBit[m_n*2+3];
				}else{
					break;
				}
				m_n=m_n+1;
			}while(!(false));
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(4.0f,-3717.0f);
			p_Text(96.0f+(float)(bb_.g_jscrw)/2.0f,(float)(bb_.g_jscrh)/2.0f,"PAUSED",1.0f,1.0f,0);
			p_ResetDraw();
			if(bb_.g_isOuya==1){
				p_ResetDraw();
				p_SetSize(2.0f,-3717.0f);
				p_Text((float)(bb_.g_jscrw)/2.0f,(float)(m_PausedIn-150),"\u00acU <      Overscan      > \u00acO",1.0f,1.0f,0);
				p_SetCol(0.0f,128.0f,255.0f,0.5f);
				p_SetSize(1.0f,-3717.0f);
				p_Rect((float)(bb_.g_jscrw)/2.0f-128.0f,(float)(m_PausedIn-154),256.0f,9.0f);
				p_SetCol(255.0f,255.0f,0.0f,0.75f);
				// At 2.67 pixels per unit, the 1..96 range spans the 256-pixel bar.
				p_Rect((float)(bb_.g_jscrw)/2.0f-132.0f+(float)(m_Set[14])*2.67f,(float)(m_PausedIn-158),8.0f,16.0f);
				if(p_MouseIn_Centered((float)(bb_.g_jscrw)/2.0f,(float)(m_PausedIn-158),256.0f,16.0f)!=0){
					// m_mdis and m_kdis latch after an action, so the same press is not acted on
					// again while they stay set.
					if(m_mdis==0){
						m_mdis=1;
						p_PlaySFX(98,1.0f,1.0f,0.0f);
						if(bb_.g_overscan>1){
							m_Set[14]=1;
						}
						if(bb_.g_overscan<32){
							m_Set[14]=96;
						}
					}
				}
				if(p_PlayKeyAll(14,1)!=0 && m_kdis==0 && m_Set[14]>0){
					m_Set[14]=m_Set[14]-16;
					m_kdis=1;
				}
				if(p_PlayKeyAll(15,1)!=0 && m_kdis==0 && m_Set[14]<96){
					m_Set[14]=m_Set[14]+16;
					m_kdis=1;
				}
				// Steps of 16 can reach 97 or 0, so these clamps pin the value to 1..96 before it
				// becomes the overscan.
				if(m_Set[14]<1){
					m_Set[14]=1;
				}
				if(m_Set[14]>96){
					m_Set[14]=96;
				}
				bb_.g_overscan=m_Set[14];
			}
			// Buttons slide with the panel: when PausedIn reaches jscrh/2, t_py is 0 and m_x is
			// 64.
			float t_py=(float)(bb_.g_jscrh)/2.0f-(float)(m_PausedIn);
			p_SetSize(2.0f,-3717.0f);
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			m_x=(int)(64.0f-t_py);
			m_y=212;
			// This keeps m_Paused at 1 and only reverses the slide; the slide-out code above
			// clears m_Paused once PausedIn drops below -32.
			if(p_Button(97,(float)(m_x),(float)(m_y),3)!=0){
				if(m_mdis==0){
					m_Paused=1;
					m_PausedMove=-1;
					m_mdis=1;
					p_PlaySFX(98,1.0f,0.5f,0.0f);
				}
			}
			// m_PausedMenu is the keyboard focus: key 0 steps from 0 to -1 to -2, key 8 steps back
			// up as far as 1, and key 10 activates the focused button.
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
			// When m_Orientation is 0, the buttons sit in a row at PausedIn-96 instead.
			if(m_Orientation==0){
				m_x=(int)((float)(bb_.g_jscrw)/2.0f-96.0f);
				m_y=m_PausedIn-96;
			}
			// Unlike the button above, this closes the pause at once by setting m_Paused to 0 and
			// PausedIn to -64, with no slide-out.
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
				m_x=(int)((float)(bb_.g_jscrw)/2.0f-96.0f);
				m_y=m_PausedIn-96;
			}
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
				m_x=(int)((float)(bb_.g_jscrw)/2.0f+96.0f);
				m_y=m_PausedIn-96;
			}
			if(m_OptionsOn==0){
				m_CogSpin=m_CogSpin+0.2f;
			}
			// The two cog layers turn at -0.66 and 0.33 of m_CogSpin, which stops advancing while
			// options are open.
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
			if(p_PlayKeyAll(99,1)!=0 && m_kdis==0){
				m_kdis=1;
				m_Paused=1;
				m_PausedMove=-1;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
		}while(false);
		return 0;
	}
	public final int p_InGame(){
		do{
			p_ResetDraw();
			m_MenuIn=-32;
			// Java binds && tighter than ||, so key 13 pauses only when bb_.g_isOuya is 1, while
			// key 99 pauses on every platform.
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
					// The pause button is faded to 0.2 alpha except when m_KeyPadMouse is 2.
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
	public final int p_PlayTune( String t_fname,int t_floop ){
		do{
			if((bb_.g_HasMusicStream)!=0){
				// "-1" replays the last tune
				if(t_fname.compareTo("-1")==0 && m_LastTune.compareTo("")!=0){
					t_fname=m_LastTune;
				}
				if(t_fname.compareTo("")!=0){
					m_LastTune=t_fname;
					// Only the bare name is stored, so a replay rebuilds the path and suffix.
					t_fname="sfx/"+t_fname;
					t_fname=t_fname+".ogg";
					// Any playing tune is stopped first, so when m_Set[5] is neither 1 nor 3 the
					// call only silences music.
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
	public final int p_SeedRnd( int t_fseed ){
		do{
			bb_random.g_Seed=t_fseed;
			// This seed value means: seed from the millisecond clock instead.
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
	public final int p_ResetStars( int t_newfigure ){
		do{
			// Reseeding from the clock makes every star layout differ and also resets the shared
			// generator for later random calls.
			p_SeedRnd(bb_app.g_Millisecs());
			// Counts outside 1..499 keep the previous count. The loop is inclusive, so
			// m_MostStars+1 stars of 10 floats each are set; at 499 the highest index is 4996,
			// inside the 5100-float array.
			if(t_newfigure>0){
				if(t_newfigure<500){
					m_MostStars=t_newfigure;
				}
			}
			int t_astar=0;
			do{
				if(t_astar<=m_MostStars){
					m_Star[t_astar*10]=p_Rand(0.0f,255.0f);
					m_Star[t_astar*10+1]=bb_random.g_Rnd2((float)(-8),(float)(bb_.g_jscrw+8));
					m_Star[t_astar*10+2]=bb_random.g_Rnd2((float)(-8),(float)(bb_.g_jscrh+8));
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
					// Only the first float of each 10-float particle is cleared.
					m_Part[t_apart*10]=0.0f;
				}else{
					break;
				}
				t_apart=t_apart+1;
			}while(!(false));
		}while(false);
		return 0;
	}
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
}
