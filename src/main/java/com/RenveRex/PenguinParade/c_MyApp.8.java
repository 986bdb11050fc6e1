package com.RenveRex.PenguinParade;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameMode=0;
	int m_GameType=0;
	int m_n=0;
	int[] m_High=new int[750];
	int m_mdis=0;
	int m_kdis=0;
	int m_s=0;
	int m_l=0;
	int m_m=0;
	int m_c=0;
	int m_f=0;
	int m_y=0;
	int m_x=0;
	int m_h=0;
	int[] m_StartSet=new int[100];
	float[] m_plr=new float[512];
	int m_Score=0;
	float[] m_obj=new float[5100];
	int m_EndReason=0;
	int m_w=0;
	float[] m_grid=new float[5000000];
	int m_DoTask=-1;
	int m_v=0;
	int m_Ending=0;
	/**
	 * Only levels 1..30 have data. Any other number returns "", which the decoder cannot read.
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
	 * Run-length decoder. Each letter is a repeat count for the character after it. 'A' to 'Z'
	 * count 1 to 26, and letters above 'Z' count from 27 ('a' is 97-70). Anything outside 65..122,
	 * such as the spaces, is skipped. For example, "L0B1" decodes to twelve '0's and then "11". A
	 * count letter must always be followed by a character.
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
				t_ftxt2=String.valueOf((char)(t_ftxt.charAt(t_fn)));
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
	public final int p_GetLev(int t_flev){
		m_DoTask=-1;
		m_plr[30]=5400.0f;
		String t_LevDat="";
		m_w=28;
		m_h=14;
		t_LevDat=p_JuNKrunch(p_GetLevDat(t_flev));
		for(m_x=0;m_x<=m_w+1;m_x++){
			for(m_y=0;m_y<=m_h+1;m_y++){
				// Each cell takes 10 floats, with rows 50 cells apart. Only slot 0 of each cell is
				// written here. The clear also covers the border ring (x 0..29, y 0..15), which
				// the fill loop below never touches.
				m_grid[(m_y*50+m_x)*10]=0.0f;
			}
		}
		m_c=0;
		// The decoded text is read column by column: x is the outer loop and each column takes h
		// (14) characters. A full grid therefore uses 28*14 = 392 characters, and any further
		// characters are read after it.
		for(m_x=1;m_x<=m_w;m_x++){
			for(m_y=1;m_y<=m_h;m_y++){
				m_s=0;
				m_v=(int)(t_LevDat.charAt(m_c));
				if(m_v>60 && m_v<80){
					bb_std_lang.print(String.valueOf(m_v));
				}
				// '1' cells get a value from p_Rand(1,8). 'S' is 9 and 'X' is 10, and both record
				// their cell in plr. 'A' to 'F' map to 50..55, and every other character leaves 0.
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
		if(m_GameType==1){
			for(m_n=0;m_n<=9;m_n++){
				// GameType 1 takes the next 10 decoded characters as values, letter minus 64, so
				// 'J' becomes 10.
				m_plr[m_n+50]=t_LevDat.charAt(m_c)-64;
				m_c+=1;
			}
		}
		if(m_GameType>1){
			// m_h is reused here as an index into m_High, so it no longer holds the grid height.
			// For example, GameType 3 gives 160, which reads m_High[161..168] into plr[50..57].
			m_h=(m_GameType-2)*10;
			m_h+=150;
			for(m_n=0;m_n<=7;m_n++){
				m_plr[m_n+50]=(float)(m_High[m_h+m_n+1]);
			}
		}
		m_plr[1]=0.0f;
		m_plr[3]=0.0f;
		p_ResetObj();
		m_f=60;
		// plr[490] pens are placed at the 'S' cell, with m_f stepping 60, 280, 500, and so on.
		// Only the first pen gets the flag 1.
		for(m_n=0;m_n<=m_plr[490]-1.0f;m_n++){
			p_AddPen(m_plr[496],m_plr[497],1,m_f,(m_n==0 ? 1 : 0));
			m_f+=220;
		}
		return 0;
	}
	public final int p_LoadGame(){
		m_DoTask=-1;
		m_GameMode=10;
		p_PlayTune("Garlic",1);
		// The game is flushed before the level loads. The level number passed in is the GameType.
		p_FlushGame();
		p_GetLev(m_GameType);
		return 0;
	}
	public final String p_MyNth(){
		String t_fout="";
		m_n=0;
		m_m=0;
		for(m_m=0;m_m<=9;m_m++){
			// The first table slot the score meets or beats gives the rank (1..10). m_n stays 0 if
			// the score is below all ten, and then the result is "". GameType must be at least 1,
			// or the index goes negative.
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
	public final int p_GameOver(){
		if(m_Ending>0){
			m_kdis=1;
			m_mdis=1;
			// The darkening rises with m_Ending and stops at 0.7 alpha, which is reached at
			// m_Ending 28.
			float t_floaty=(float)(m_Ending)/40.0f;
			if(t_floaty>0.7f){
				t_floaty=0.7f;
			}
			p_SetCol(0.0f,0.0f,0.0f,t_floaty);
			p_Rect(-1.0f,-1.0f,bb_.g_jscrw+2.0f,bb_.g_jscrh+2.0f);
			// The text and bars slide 12 pixels per step and stop at 45% of the screen height.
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
				p_Text(bb_.g_jscrw*0.65f,(float)(bb_.g_jscrh)-m_y,"Game",1.0f,1.0f,0);
			}else{
				if(endReason==1){
					p_Text(bb_.g_jscrw*0.35f,(float)(m_y),"Level",1.0f,1.0f,0);
					p_Text(bb_.g_jscrw*0.65f,(float)(bb_.g_jscrh)-m_y,"Complete",1.0f,1.0f,0);
				}else{
					if(endReason==9){
						p_Text(bb_.g_jscrw*0.35f,(float)(m_y),"Dead",1.0f,1.0f,0);
						p_Text(bb_.g_jscrw*0.65f,(float)(bb_.g_jscrh)-m_y,"Penguin :(",1.0f,1.0f,0);
					}else{
						if(endReason==8){
							p_Text(bb_.g_jscrw*0.35f,(float)(m_y),"Out of",1.0f,1.0f,0);
							p_Text(bb_.g_jscrw*0.65f,(float)(bb_.g_jscrh)-m_y,"Time",1.0f,1.0f,0);
						}else{
							p_Text(bb_.g_jscrw*0.35f,(float)(m_y),"GAME",1.0f,1.0f,0);
							p_Text(bb_.g_jscrw*0.65f,(float)(bb_.g_jscrh)-m_y,"OVER",1.0f,1.0f,0);
						}
					}
				}
			}
			// Called for its side effect on m_n, which decides whether the rescue panel is drawn.
			// m_n is then reused as a loop counter.
			p_MyNth();
			if(m_n>0){
				p_SetSize(1.0f,-3717.0f);
				p_SetCol(0.0f,125.0f,255.0f,0.5f);
				p_Rect(bb_.g_jscrw*0.35f,bb_.g_jscrh-((float)(m_y)/1.5f)-16.0f,bb_.g_jscrw*0.3f,32.0f);
				p_SetSize(2.0f,-3717.0f);
				p_SetCol(100.0f,255.0f,100.0f,1.0f);
				m_l=0;
				for(m_n=0;m_n<=49;m_n++){
					// Counts objects among the 50 records of 20 floats whose slot 9 equals 8.
					if(m_obj[m_n*20+9]==8.0f){
						m_l+=1;
					}
				}
				p_Text(0.5f*bb_.g_jscrw,bb_.g_jscrh-((float)(m_y)/1.5f),"Rescued : "+String.valueOf(m_l),1.0f,1.0f,0);
			}
		}
		// While GameMode is 10, m_Ending climbs by one per call. At 90 it switches to mode 2 and
		// drops to 75. From then on it falls by 2 per call until 0, so the overlay fades out
		// instead of vanishing.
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
}
