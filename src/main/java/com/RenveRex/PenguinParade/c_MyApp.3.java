package com.RenveRex.PenguinParade;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	int m_KeyPadMouse=0;
	int[] m_imgd=new int[300];
	int m_sprtup=0;
	int[] m_chan=new int[33];
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	float m_J_Scale_X=0.0f;
	float m_J_Scale_Y=0.0f;
	float m_J_Rot=0.0f;
	float m_J_R=0.0f;
	float m_J_G=0.0f;
	float m_J_B=0.0f;
	float m_J_A=0.0f;
	int m_J_Blend=0;
	c_Sound[] m_sfx=new c_Sound[100];
	int m_LChan=0;
	public final int p_Rect(float t_x,float t_y,float t_w,float t_h){
		// Each queue entry takes 15 floats, so 37485 is the last start index whose entry still
		// fits in the 37500-slot array; extra shapes are silently dropped. Slots 8, 9 and 14 are
		// not written here.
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
	public final int p_MouseIn(float t_x,float t_y,float t_w,float t_h){
		int t_hit=0;
		for(int t_i=0;t_i<=9;t_i=t_i+1){
			if(m_td[t_i]!=0){
				// The edges are exclusive, and only touch slots with m_td set count.
				if(m_tx[t_i]>t_x && m_ty[t_i]>t_y && m_tx[t_i]<t_x+t_w && m_ty[t_i]<t_y+t_h){
					t_hit=1;
				}
			}
		}
		return t_hit;
	}
	int[] m_Set=new int[25];
	public final int p_PlaySFX(int t_sound,float t_pitch,float t_vol,float t_pan){
		if(m_Set[5]==1 || m_Set[5]==2){
			if(m_sfx[t_sound]!=null){
				// Sounds rotate through channels 0-23, stopping whatever the reused channel was
				// still playing. Sound plays only when m_Set[5] is 1 or 2.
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
	int m_J_Font=0;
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
	 * Pads t_count on the left with t_txt to t_d characters. For example, count 7, d 3 and "0"
	 * give "00007", sliced to "007". Longer numbers keep only their last t_d digits, so 1234 gives
	 * "234".
	 */
	public final String p_rstr(int t_count,int t_d,String t_txt){
		String t_out=t_txt;
		for(int t_i=1;t_i<=t_d;t_i=t_i+1){
			t_out=t_out+t_txt;
		}
		t_out=t_out+String.valueOf(t_count);
		return bb_std_lang.slice(t_out,-t_d);
	}
	public final int p_Text(float t_x,float t_y,String t_txt,float t_c,float t_cy,int t_fx){
		// The leading space is advanced over but never drawn, because frame 0 fails the
		// greater-than-zero test below.
		String t_text=" "+t_txt;
		int t_lines=0;
		int t_w=0;
		// This first pass only measures the width, one advance per character of t_txt, using the
		// same per-glyph kerning as the drawing pass.
		for(int t_i=0;t_i<=t_text.length()-2;t_i=t_i+1){
			int t_l=(int)t_text.charAt(t_i)-32;
			float t_f=0.0f;
			if(t_l==140){
				t_i=t_i+1;
				t_f=2.0f;
			}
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
			t_w=(int)((float)t_w+(float)(m_imgd[m_J_Font*3]+t_f)*m_J_Scale_X);
		}
		float t_ly=t_cy-1.0f;
		// With rotation 0, t_c of 1 centres the text on t_x and 2 right-aligns it; t_cy does the
		// same vertically through t_ly.
		float t_xAdj=t_x+(float)Math.sin((-m_J_Rot-90.0f)*bb_std_lang.D2R)*(float)(t_w)*(t_c/2.0f);
		float t_yAdj=t_y-(float)Math.cos((-m_J_Rot-90.0f)*bb_std_lang.D2R)*(float)(t_w)*(t_c/2.0f);
		float t_xSht=t_xAdj+(float)Math.sin(-m_J_Rot*bb_std_lang.D2R)*((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*(t_ly/2.0f);
		float t_ySht=t_yAdj-(float)Math.cos(-m_J_Rot*bb_std_lang.D2R)*((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*(t_ly/2.0f);
		float t_ox=t_xSht;
		float t_oy=t_ySht;
		for(int t_i2=0;t_i2<=t_text.length()-1;t_i2=t_i2+1){
			int t_l2=(int)t_text.charAt(t_i2)-32;
			float t_f2=0.0f;
			// Character code 172 escapes the next character into a button glyph frame (96-110). In
			// keypad mode some frames swap for 200 ms of every 500 to blink; otherwise frames
			// shift up by 16.
			if(t_l2==140){
				t_i2=t_i2+1;
				t_f2=4.0f;
				t_l2=(int)t_text.charAt(t_i2);
				int t_2=t_l2;
				if(t_2==74){
					t_l2=96;
					if(bb_app.g_Millisecs() % 500<200 && m_KeyPadMouse==1){
						t_l2=109;
					}
				}else{
					if(t_2==75){
						t_l2=97;
						if(bb_app.g_Millisecs() % 500<200 && m_KeyPadMouse==1){
							t_l2=109;
						}
					}else{
						if(t_2==76){
							t_l2=98;
							if(bb_app.g_Millisecs() % 500<200 && m_KeyPadMouse==1){
								t_l2=109;
							}
						}else{
							if(t_2==73){
								t_l2=99;
								if(bb_app.g_Millisecs() % 500<200 && m_KeyPadMouse==1){
									t_l2=109;
								}
							}else{
								if(t_2==85){
									t_l2=100;
									t_f2=6.0f;
									if(bb_app.g_Millisecs() % 500<200 && m_KeyPadMouse==1){
										t_l2=110;
									}
								}else{
									if(t_2==79){
										t_l2=101;
										t_f2=6.0f;
										if(bb_app.g_Millisecs() % 500<200 && m_KeyPadMouse==1){
											t_l2=110;
										}
									}else{
										if(t_2==81){
											t_l2=102;
										}else{
											if(t_2==69){
												t_l2=103;
											}else{
												if(t_2==70){
													t_l2=104;
												}else{
													if(t_2==87){
														t_l2=105;
														if(bb_app.g_Millisecs() % 500<200 && m_KeyPadMouse==1){
															t_l2=104;
														}
													}else{
														if(t_2==83){
															t_l2=106;
															if(bb_app.g_Millisecs() % 500<200 && m_KeyPadMouse==1){
																t_l2=104;
															}
														}else{
															if(t_2==65){
																t_l2=107;
																if(bb_app.g_Millisecs() % 500<200 && m_KeyPadMouse==1){
																	t_l2=104;
																}
															}else{
																if(t_2==68){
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
				t_l2=-32;
				t_lines=t_lines+1;
				t_ox=t_xSht+(float)Math.sin((-m_J_Rot+180.0f)*bb_std_lang.D2R)*((float)(m_imgd[m_J_Font*3+1]+t_f2)*m_J_Scale_Y*(float)t_lines)+(float)Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R)*((float)(m_imgd[m_J_Font*3]+t_f2)*m_J_Scale_X);
				t_oy=t_ySht-(float)Math.cos((-m_J_Rot+180.0f)*bb_std_lang.D2R)*((float)(m_imgd[m_J_Font*3+1]+t_f2)*m_J_Scale_Y*(float)t_lines);
			}
			if(t_l2>0 && t_l2<128){
				p_DrawImg(m_J_Font+t_fx,t_ox,t_oy,t_l2);
			}
			if(t_l2>-32){
				t_ox=t_ox+(float)Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R)*((float)(m_imgd[m_J_Font*3]+t_f2)*m_J_Scale_X);
				t_oy=t_oy-(float)Math.cos((-m_J_Rot+90.0f)*bb_std_lang.D2R)*((float)(m_imgd[m_J_Font*3]+t_f2)*m_J_Scale_X);
			}
		}
		return 0;
	}
	public final int p_SetRot(float t_r){
		// Rotation is stored negated.
		m_J_Rot=-t_r;
		return 0;
	}
	public final int p_MouseIn_Radius(float t_x,float t_y,float t_w,float t_h){
		int t_hit=0;
		float t_dx=t_w/2.0f;
		float t_dy=t_h/2.0f;
		// This is the squared half-diagonal of the w by h box, so w = h = 10 gives a radius of
		// about 7.07, edge included.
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
	public final int p_Ink(int t_col,float t_light){
		int t_2=t_col;
		float t_r2=0.0f;
		float t_g2=0.0f;
		float t_b2=0.0f;
		if(t_2==1){
			t_r2=1.0f;
			t_g2=0.1f;
			t_b2=0.1f;
		}else{
			if(t_2==2){
				t_r2=1.0f;
				t_g2=0.5f;
				t_b2=0.1f;
			}else{
				if(t_2==3){
					t_r2=1.0f;
					t_g2=1.0f;
					t_b2=0.1f;
				}else{
					if(t_2==4){
						t_r2=0.1f;
						t_g2=1.0f;
						t_b2=0.1f;
					}else{
						if(t_2==5){
							t_r2=0.1f;
							t_g2=1.0f;
							t_b2=1.0f;
						}else{
							if(t_2==6){
								t_r2=0.1f;
								t_g2=0.1f;
								t_b2=1.0f;
							}else{
								if(t_2==7){
									t_r2=0.5f;
									t_g2=0.1f;
									t_b2=1.0f;
								}else{
									if(t_2==8){
										t_r2=1.0f;
										t_g2=0.1f;
										t_b2=0.5f;
									}else{
										if(t_2==9){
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
		// Colours 1-9 are a fixed palette and any other value is grey. Light scales the colour,
		// then it is clamped to 0-255. For example, colour 2 at light 1.5 gives r 255 (from
		// 382.5), g 191.25 and b 38.25.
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
	float[] m_sprt=new float[37500];
	public final String p_BadgeID(int t_i){
		// Entries are "name|detail". Only badge 0 is defined, and a detail containing "|" would be
		// cut short.
		String t_badgeData="Odd Badge|This badge hasn't been defined!";
		int t_2=t_i;
		if(t_2==0){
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
}
