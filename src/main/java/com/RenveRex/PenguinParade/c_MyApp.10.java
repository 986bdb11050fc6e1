package com.RenveRex.PenguinParade;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_KeyPadMouse = 0;
	String m_URLData = "N/A";
	c_HttpRequest m_get_req = null;
	int m_GotURL = 0;
	int m_GameMode = 0;
	float m_J_AX_Level = 0.0f;
	float m_J_AY_Level = 0.0f;
	int m_J_Loader = 0;
	int m_Paused = 0;
	int[] m_but = new int[20];
	int[] m_Set = new int[25];
	int m_fpsra = 0;
	float m_scaleX = 0.0f;
	float m_scaleY = 0.0f;
	int m_a = 0;
	int m_BankLoader = 0;
	int m_e = 0;
	int m_ScreenshotMode = 0;
	int m_J_MusicPlaying = 0;
	int m_lmsu = 0;
	int m_fpsu = 0;
	int m_fpsua = 0;
	int m_mx = 0;
	int m_mwx = 0;
	int m_my = 0;
	int m_mwy = 0;
	int m_md = 0;
	int m_mdAll = 0;
	int m_mdAll2 = 0;
	int[] m_td = new int[10];
	int[] m_tx = new int[10];
	int[] m_ty = new int[10];
	int m_mdis = 0;
	int m_mdel = 0;
	int m_kdis = 0;
	int m_CreditsOn = 0;
	int m_OptionsOn = 0;
	int m_BadgesOn = 0;
	float m_BadgesIn = 0.0f;
	int m_d = 0;
	int m_f = 0;
	int m_EndofGame = 0;
	int m_OptionsIn = 0;
	int m_DPadX = 0;
	int m_DPadY = 0;
	float m_DPadZ = 0.0f;
	float m_J_AX = 0.0f;
	float m_J_AY = 0.0f;
	float m_J_AXU = 0.0f;
	float m_J_AYU = 0.0f;
	
	@Override public final int p_OnUpdate(){
		if(m_BankLoader==1){
			p_BankLoad();
		}
		if(bb_.g_isOuya==0){
			this.m_but[19]=bb_input.g_KeyHit(416);
		}
		if(bb_.g_isOuya==1){
			this.m_but[19]=bb_input.g_JoyHit(14,0)>0 ? 1 : 0;
		}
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
		bb_asyncevent.g_UpdateAsyncEvents();
		if(bb_.g_HasMusicStream==1){
			if(this.m_Paused!=0 && this.m_J_MusicPlaying==1){
				bb_audio.g_PauseMusic();
			}
			if(this.m_Paused==0 && this.m_J_MusicPlaying==1){
				bb_audio.g_ResumeMusic();
			}
		}
		// This skips zero elapsed time to avoid dividing by zero.
		if(bb_app.g_Millisecs()-this.m_lmsu>0){
			this.m_fpsu=(int)(1000.0f/((float)(bb_app.g_Millisecs()-this.m_lmsu)));
		}
		// This is a moving average weighting the old value 9 to 1, e.g. 60 and 30 give 57.
		this.m_fpsua=(int)(((float)(this.m_fpsua*9+this.m_fpsu))/10.0f);
		this.m_lmsu=bb_app.g_Millisecs();
		this.m_mwx=this.m_mx;
		this.m_mwy=this.m_my;
		// Vertical overscan is scaled by aspect ratio, e.g. overscan 16 on 1280x720 gives 9.
		float t_o2=bb_.g_overscan*(((float)(bb_app.g_DeviceHeight()))/((float)(bb_app.g_DeviceWidth())));
		this.m_mx=(int)((bb_input.g_MouseX()-bb_.g_overscan)/this.m_scaleX);
		this.m_my=(int)((bb_input.g_MouseY()-t_o2)/this.m_scaleY);
		// On a new press the previous position snaps to the current one, so the first frame's drag
		// delta is zero.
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
			this.m_tx[t_fn]=-3717;
			this.m_ty[t_fn]=-3717;
			if(bb_input.g_TouchDown(t_fn)!=0){
				this.m_td[t_fn]=1;
				this.m_tx[t_fn]=(int)((bb_input.g_TouchX(t_fn)-bb_.g_overscan)/this.m_scaleX);
				this.m_ty[t_fn]=(int)((bb_input.g_TouchY(t_fn)-t_o2)/this.m_scaleY);
				// Any finger down counts as the mouse being held.
				this.m_mdAll=1;
			}
			t_fn+=1;
		}while(!(false));
		// m_md is read at the press check above on the next update as the previous button state.
		this.m_md=bb_input.g_MouseDown(0);
		if(this.m_mdAll==0){
			this.m_mdis=0;
		}
		if(this.m_mdel>0){
			this.m_mdel-=1;
		}
		if(bb_.g_isOuya==1){
			this.m_md=0;
			this.m_mdAll=0;
			this.m_mdis=0;
			this.m_mdel=0;
			this.m_KeyPadMouse=1;
		}
		// m_kdis clears only once none of these keys is held, so one held key cannot trigger
		// twice.
		if(this.p_PlayKeyAll(0,1)==0 && this.p_PlayKeyAll(3,1)==0 && this.p_PlayKeyAll(5,1)==0 && this.p_PlayKeyAll(8,1)==0 && this.p_PlayKeyAll(10,1)==0 && this.p_PlayKeyAll(11,1)==0 && this.p_PlayKeyAll(12,1)==0 && this.p_PlayKeyAll(13,1)==0 && this.p_PlayKeyAll(14,1)==0 && this.p_PlayKeyAll(15,1)==0 && this.p_PlayKeyAll(16,1)==0 && this.p_PlayKeyAll(17,1)==0 && this.p_PlayKeyAll(99,1)==0){
			this.m_kdis=0;
		}
		// The back key closes credits or badges only in menu mode. m_kdis and m_mdis then swallow
		// the same press for everything else.
		if(this.m_kdis==0 && this.m_mdis==0 && this.p_PlayKeyAll(99,1)!=0 && this.m_GameMode==1 && (this.m_CreditsOn==1 || this.m_OptionsOn==1 || this.m_BadgesOn==1)){
			this.m_CreditsOn=0;
			this.m_BadgesOn=0;
			this.m_kdis=1;
			this.m_mdis=1;
		}
		// The open options box takes all key and pointer input each frame.
		if(this.m_OptionsOn==1){
			this.m_kdis=1;
			this.m_mdis=1;
		}
		if(this.m_J_Loader==0){
			int t_12 = this.m_GameMode;
			if(t_12==1){
				this.p_Menu();
			}else{
				// The menu is loaded once, then the mode switches to 1 in the same frame.
				if(t_12==2){
					this.p_LoadMenu();
					this.p_PlaySFX(96,1.0f,1.0f,0.0f);
					this.m_GameMode=1;
				}else{
					if(t_12==4){
						this.p_OuyaQuit();
					}else{
						if(t_12==5){
							this.p_WaitStart(0);
						}else{
							if(t_12==10){
								// When paused the game does not advance, but its in-game overlay
								// still runs.
								if(this.m_Paused==0){
									this.p_Game();
								}
								this.p_InGame();
							}else{
								if(t_12==11){
									this.p_LoadGame();
								}
							}
						}
					}
				}
			}
			if(this.m_GameMode==10 && this.m_EndofGame>0){
				this.p_GameOver();
			}
			// p_GameOver also runs in both menu modes.
			if(this.m_GameMode==1 || this.m_GameMode==2){
				this.p_GameOver();
			}
			if(this.m_OptionsOn==1 || this.m_OptionsIn>0){
				this.p_OptionBox();
			}
			if(this.m_OptionsOn==0 && this.m_OptionsIn>0){
				this.m_OptionsIn-=1;
			}
			// m_OptionsIn counts 0 to 30 frames as the options box slides in or out.
			if(this.m_OptionsOn==1 && this.m_OptionsIn<30){
				this.m_OptionsIn+=1;
			}
			// This eases toward 0 by one eighth of the remaining distance, e.g. 100 becomes 87.5,
			// and snaps to 0 below 8.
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
		// Each iCade button sends one letter on press (sets 2) and another on release (sets 0).
		// The loop drains queued characters until GetChar returns 0.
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
		// Buttons holding 1 are one-frame pulses from the on-screen controls and are cleared here.
		// Buttons holding 2 come from iCade keys and stay set until the matching release letter
		// writes 0. Index 19 is skipped because it is rewritten from the key or joystick state at
		// the top of every update.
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
		// The pad centre is clamped to at least 32 pixels from each edge. Scale stays within
		// 8..25, so m_DPadZ stays within 0.8..2.5.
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
			this.m_DPadX=this.m_Set[10];
			this.m_DPadY=(int)(bb_.g_jscrh-(float)(this.m_Set[11]));
			this.m_DPadZ=(float)(this.m_Set[12])/10.0f;
			this.p_ResetDraw();
			this.p_SetCol(255.0f,255.0f,255.0f,0.6f);
			this.p_SetSize(this.m_DPadZ,-3717.0f);
			// A pulse set below is cleared by the loop above only on the next update, after p_Game
			// has already run once with it.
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
			if(this.m_Paused>0){
				this.p_SetSize(3.0f,-3717.0f);
				// While paused, touching the pad with one finger moves it there. Height is stored
				// as distance from the bottom edge.
				if(this.p_Button0(94,(float)(this.m_DPadX),(float)(this.m_DPadY),0)!=0 && this.m_td[1]==0){
					this.m_Set[10]=this.m_tx[0];
					this.m_Set[11]=(int)(bb_.g_jscrh-(float)(this.m_ty[0]));
				}
				if(this.m_td[1]==0){
					this.m_e=0;
					this.m_f=0;
				}
				// With two fingers down while paused, horizontal spread resizes the pad. m_d is
				// minus the finger gap divided by 16, so widening the gap from 64 to 80 moves m_d
				// from -4 to -5 and raises m_Set[12] by 1. m_e skips the first frame so the size
				// does not jump.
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
			// These two buttons mirror the pad horizontally across the screen width.
			if(this.p_Button(94,bb_.g_jscrw-((float)(this.m_DPadX)-24.0f*this.m_DPadZ),(float)(this.m_DPadY)-24.0f*this.m_DPadZ,0)!=0){
				this.m_but[10]=1;
			}
			if(this.p_Button(94,bb_.g_jscrw-((float)(this.m_DPadX)+24.0f*this.m_DPadZ),(float)(this.m_DPadY)+24.0f*this.m_DPadZ,0)!=0){
				this.m_but[11]=1;
			}
		}
		if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0){
			this.p_ResetDraw();
			this.p_SetSize(1.5f,-3717.0f);
			this.p_SetCol(255.0f,255.0f,255.0f,0.8f);
			// Tilt is measured from the calibrated level, then smoothed by a quarter step per
			// frame. It snaps once within 0.005.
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
			// Pressing this button makes the current tilt the new zero level.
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
		if(bb_.g_DebugMode==1 && this.m_GameMode!=5){
			this.p_ResetDraw();
			if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0){
				this.p_Text(16.0f,0.5f*bb_.g_jscrh,String.valueOf(this.m_fpsra)+":"+String.valueOf(this.m_scaleX)+","+String.valueOf(this.m_scaleY),0.0f,0.0f,0);
			}
			if(bb_.g_AccelerometerControls==0 || bb_.g_iCadeControls==1){
				this.p_Text(16.0f,bb_.g_jscrh-16.0f,String.valueOf(this.m_fpsra)+":"+String.valueOf(this.m_scaleX)+","+String.valueOf(this.m_scaleY),0.0f,0.0f,0);
			}
		}
		this.p_ShowBadges();
		return 0;
	}
	@Override public final void p_OnHttpRequestComplete(c_HttpRequest t_req){
		// Only the request stored in m_get_req is handled. A non-empty response sets g_J_On_Able.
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
