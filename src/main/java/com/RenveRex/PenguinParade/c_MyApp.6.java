package com.RenveRex.PenguinParade;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
    int m_KeyPadMouse=0;
    int m_GameType=0;
    int m_n=0;
    int m_e=0;
    int m_ScreenshotMode=0;
    int m_mdAll=0;
    int m_mdis=0;
    float m_dx=.0f;
    int m_t=0;
    int m_s=0;
    int m_d=0;
    int m_f=0;
    int m_y=0;
    int m_x=0;
    int m_h=0;
    int m_u=0;
    float m_dy=.0f;
    float[] m_plr=new float[512];
    float[] m_obj=new float[5100];
    int m_EndReason=0;
    float m_scrx=.0f;
    float m_aimx=.0f;
    float m_scry=.0f;
    float m_aimy=.0f;
    float m_ControlX=.0f;
    int m_w=0;
    int m_i=0;
    float[] m_grid=new float[5000000];
    int m_DoTask=-1;
    int m_EndofGame=0;
    int[] m_matrix=new int[50];
    int m_v=0;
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
        // The tile size first fits 28 columns across the width. If 14 rows with a 96 px margin
        // would not fit at that size, the height with a 64 px margin decides instead. For example,
        // at 896x480 the width gives 32, but 384/14 ≈ 27.4 is smaller, so the size becomes
        // (480-64)/14 ≈ 29.7.
        float t_fz=bb_.g_jscrw/(float)m_w;
        if((bb_.g_jscrh-96.0f)/(float)m_h<t_fz){
            t_fz=(bb_.g_jscrh-64.0f)/(float)m_h;
        }
        // Sprites are 32 px, so this converts the tile size to a draw scale.
        float t_fzs=t_fz/32.0f;
        p_ResetDraw();
        p_SetSize(t_fzs,-3717.0f);
        m_scrx=0.0f-(bb_.g_jscrw/2.0f-(float)((m_w/2))*t_fz);
        m_scry=0.0f-(bb_.g_jscrh-(float)((m_h+3))*t_fz);
        m_x=1;
        while(m_x<=m_w){
            m_y=1;
            while(m_y<=m_h){
                // Each cell holds 10 floats with a row stride of 50 cells; for example x=3, y=2
                // gives (2*50+3)*10 = 1030.
                m_i=((m_y*50+m_x)*10);
                m_dx=(float)((m_x-1))*t_fz+1.0f*t_fz/2.0f-m_scrx;
                m_dy=(float)((m_y-1))*t_fz+1.0f*32.0f+1.0f*t_fz/2.0f-m_scry;
                m_s=(int)m_grid[m_i];
                // pickup tiles (50..59) are collected by any penguin touching them
                if(m_s>49 && m_s<60){
                    // Pickup value 50 becomes 25, so it draws with frame 24 (m_s-1).
                    m_s=m_s-50+25;
                    m_n=0;
                    while(m_n<=49){
                        m_u=m_n*20;
                        if(m_obj[m_u]!=0.0f){
                            float t_dx2=((m_obj[m_u+1]+m_obj[m_u+3]-0.5f)*t_fz-m_scrx);
                            float t_dy2=((m_obj[m_u+2]+m_obj[m_u+4]+1.0f)*t_fz-m_scry);
                            // The grid value is tested again because an earlier penguin in this
                            // loop may already have collected the tile and zeroed it. This keeps
                            // one pickup from paying out twice.
                            if(bb_math.g_Abs2(t_dx2-m_dx)<8.0f && bb_math.g_Abs2(t_dy2-m_dy)<16.0f && m_grid[m_i]>49.0f && m_grid[m_i]<60.0f){
                                // Tiles 50..54 add 3 to the matching counter m_plr[50..54], 55
                                // spawns a penguin, and 56..59 are only removed.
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
                                p_ThrowParticle(m_dx,m_dy,(int)m_grid[m_i],9,0.0f,0.25f);
                                p_PlaySFX(12,1.0f,1.0f,0.0f);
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
        // 1000 px is the "nothing found yet" distance for the nearest-neighbour search in the loop
        // below.
        m_plr[18]=1000.0f;
        m_plr[19]=1000.0f;
        // Each input has its own latch (98 stick, 96 keys 14/15, 99 ControlX, 97 key 10), so a
        // held input acts only once. The stick must return inside 0.25 before another push past
        // 0.35 counts.
        if(p_StickX(1,0)>-0.25f && p_StickX(1,0)<0.25f){
            m_plr[98]=0.0f;
        }
        if(p_StickX(1,0)<-0.35f && m_plr[98]==0.0f){
            m_plr[98]=1.0f;
            // Adding 4 modulo 5 steps back one skill with wraparound: 0 becomes 4, and 3 becomes
            // 2.
            m_plr[2]=(m_plr[2]+4.0f)%5.0f;
            p_PlaySFX(99,1.0f,1.0f,0.0f);
        }
        if(p_StickX(1,0)>0.35f && m_plr[98]==0.0f){
            m_plr[98]=1.0f;
            m_plr[2]=(m_plr[2]+1.0f)%5.0f;
            p_PlaySFX(99,1.0f,1.0f,0.0f);
        }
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
        if(m_ControlX>-0.25f && m_ControlX<0.25f){
            m_plr[99]=0.0f;
        }
        // The selection moves only if the previous frame found a neighbour on that side.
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
        m_u=(int)(50.0f+m_plr[2]);
        m_i=(int)(m_plr[1]*20.0f);
        // A skill fires on a fresh press of key 10 or on a HUD click queued in m_DoTask. The
        // chosen counter must be nonzero, and slot 19 of the selected penguin must still be
        // positive. Slot 19 is reset to 2 on every floor contact and drops by one per pass, so
        // skills work only on the floor or a pass or two after leaving it.
        if((p_PlayKey(10,1,0)!=0 || m_DoTask>-1) && m_plr[97]==0.0f && m_plr[m_u]!=0.0f && m_obj[m_i+19]>0.0f){
            m_plr[97]=1.0f;
            m_plr[m_u]=m_plr[m_u]-1.0f;
            // The new state is 50 plus the skill index, which matches the 50..54 cases of the
            // state dispatch below. Timer 24 sets how many passes the action lasts.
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
        // The neighbour slots are reset here and refilled during the loop. The left/right switch
        // above therefore always uses the previous frame's result, with -1 meaning no penguin on
        // that side.
        m_plr[8]=-1.0f;
        m_plr[9]=-1.0f;
        int t_lefty=0;
        m_t=0;
        if(p_PlayKey(11,1,0)!=0 && m_EndofGame==0){
            m_t=4;
        }
        if(m_plr[50]==0.0f && m_plr[51]==0.0f && m_plr[52]==0.0f && m_plr[53]==0.0f && m_plr[54]==0.0f){
            m_t=30;
        }
        // Runs the whole simulate-and-draw pass m_t+1 times per call: once normally, 5 times while
        // key 11 is held, and 31 times once every skill counter is empty. Timers, including the
        // level clock in m_plr[30], advance once per pass, so fast-forward also drains the clock
        // faster.
        for(int t_frm=0;t_frm<=m_t;t_frm=t_frm+1){
            m_n=0;
            while(m_n<=49){
                m_i=m_n*20;
                if(m_obj[m_i]!=0.0f){
                    p_SetSize(t_fzs,-3717.0f);
                    if(m_obj[m_i+5]<0.0f){
                        // Left-facing penguins draw mirrored. t_lefty records that at least one
                        // exists, which shows the speed-up hint.
                        p_SetSize(-t_fzs,t_fzs);
                        t_lefty=1;
                    }
                    m_dx=(m_obj[m_i+1]+m_obj[m_i+3]-0.5f)*t_fz-m_scrx;
                    m_dy=(m_obj[m_i+2]+m_obj[m_i+4]+1.0f)*t_fz-m_scry;
                    if(m_n==m_plr[1]){
                        m_plr[11]=m_dx;
                        m_plr[12]=m_dy;
                    }
                    // Penguins in states 6, 8 or 9 can never become the left or right neighbour.
                    if(m_n!=m_plr[1] && m_obj[m_i+9]!=9.0f && m_obj[m_i+9]!=6.0f && m_obj[m_i+9]!=8.0f){
                        // The selected penguin's x comes from slot 11, which is written only when
                        // the loop reaches that slot. Slots before it are measured against the
                        // previous pass's position. The 0.1 px floor skips penguins at the same x.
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
                        // Offsets in slots 3 and 4 are kept near -0.5..0.5 by carrying whole tiles
                        // into slots 1 and 2, at most one tile per pass. For example, x 3 with
                        // offset 0.6 becomes x 4 with offset -0.4.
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
                        m_obj[m_i+19]=m_obj[m_i+19]-1.0f;
                        // Fall speed grows by 0.025 per pass up to 0.25 tile; any nonzero state
                        // zeroes it.
                        m_obj[m_i+14]=m_obj[m_i+14]+0.025f;
                        if(m_obj[m_i+14]>0.25f){
                            m_obj[m_i+14]=0.25f;
                        }
                        if(m_obj[m_i+9]>0.0f){
                            m_obj[m_i+14]=0.0f;
                        }
                        // t_Active counts live penguins outside states 7 and 8 across all passes.
                        // If none are left, the level ends.
                        if(m_obj[m_i+9]!=8.0f && m_obj[m_i+9]!=7.0f){
                            t_Active+=1;
                        }
                        if(m_EndofGame==0){
                            float t_17=m_obj[m_i+9];
                            if(t_17==0.0f){
                                // Walk frames cycle 0..7 in steps of 0.15 per pass, about 47
                                // passes per cycle. Other states set fixed frames 8, 9 and 10.
                                m_obj[m_i+13]=m_obj[m_i+13]+0.15f;
                                if(m_obj[m_i+13]<0.0f || m_obj[m_i+13]>7.0f){
                                    m_obj[m_i+13]=0.0f;
                                }
                                m_f=0;
                                // The penguin counts as airborne when there is no floor in matrix
                                // cell 8 or it is still moving upward.
                                if(p_isFloor(m_matrix[8])==0){
                                    m_f=1;
                                }
                                if(p_isFloor(m_matrix[8])==1 && m_obj[m_i+4]<0.0f){
                                    m_f=1;
                                }
                                // Landing snaps the vertical offset to 0, and the thud plays only
                                // when the fall speed was above 0.15.
                                if(p_isFloor(m_matrix[8])==1 && m_obj[m_i+4]>-0.15f && m_obj[m_i+4]<0.35f){
                                    if(m_obj[m_i+14]>0.15f){
                                        p_PlaySFX(p_Rand(2.0f,4.0f),bb_random.g_Rnd2(1.3f,1.7f),1.0f,0.0f);
                                    }
                                    m_obj[m_i+4]=0.0f;
                                }
                                if(m_f==1){
                                    m_obj[m_i+4]=m_obj[m_i+4]+m_obj[m_i+14];
                                    m_obj[m_i+3]=m_obj[m_i+3]+m_obj[m_i+5]*0.015f;
                                }
                                if(m_f==0){
                                    m_obj[m_i+3]=m_obj[m_i+3]+m_obj[m_i+5]*0.025f;
                                    m_obj[m_i+14]=0.0f;
                                    m_obj[m_i+19]=2.0f;
                                }
                                // Facing a solid side cell with the offset past 0.25 toward it
                                // starts a 6-pass turn toward slot 15. Standing inside a solid
                                // cell (matrix 5) turns it without the offset test or the sound.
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
                                // Reaching the exit at m_plr[498], m_plr[499] (within 0.25 across
                                // and 0.5 down) switches to state 8 for 120 passes.
                                if(bb_math.g_Abs2((m_obj[m_i+1]+m_obj[m_i+3])-m_plr[498])<0.25f && bb_math.g_Abs2((m_obj[m_i+2]+m_obj[m_i+4])-m_plr[499])<0.5f){
                                    m_obj[m_i+9]=8.0f;
                                    m_obj[m_i+7]=120.0f;
                                    p_PlaySFX(11,bb_random.g_Rnd2(0.8f,1.2f),1.0f,0.0f);
                                }
                                m_e=0;
                                while(m_e<=49){
                                    m_u=m_e*20;
                                    if(m_obj[m_u]>0.0f && m_u!=m_i){
                                        if(m_obj[m_i+9]!=8.0f && m_obj[m_i+9]!=7.0f){
                                            if(m_obj[m_u+9]!=8.0f && m_obj[m_u+9]!=7.0f){
                                                if(bb_math.g_Abs2((m_obj[m_i+2]+m_obj[m_i+4])-(m_obj[m_u+2]+m_obj[m_u+4]))<0.25f){
                                                    // Positions are in pixels (32 per tile) and shifted
                                                    // 1 px along the facing. Two penguins on the same
                                                    // row facing each other within 4 px both turn and
                                                    // are pushed 0.15 tile apart.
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
                                if(t_17==1.0f){
                                    m_obj[m_i+7]=m_obj[m_i+7]-1.0f;
                                    // Facing flips to slot 15 when the timer reaches 3, halfway
                                    // through a 6-pass turn. Decrements of exactly 1 from 6 make
                                    // this equality reachable.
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
                                    if(t_17==8.0f){
                                    }else{
                                        if(t_17==9.0f){
                                            m_obj[m_i+7]=m_obj[m_i+7]-1.0f;
                                            if(m_obj[m_i+7]<0.0f){
                                                m_obj[m_i+9]=0.0f;
                                            }
                                        }else{
                                            if(t_17==6.0f){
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
                                                if(t_17==50.0f){
                                                    m_obj[m_i+7]=m_obj[m_i+7]-1.0f;
                                                    if(m_obj[m_i+7]==0.0f){
                                                        m_obj[m_i+9]=0.0f;
                                                    }
                                                    // After the decrement the timer runs 23..0, so the
                                                    // angle runs from 86.25 down to 0 degrees (24*3.75 =
                                                    // 90). The upward step shrinks from about 0.25 tile
                                                    // to 0.
                                                    m_obj[m_i+4]=m_obj[m_i+4]-(float)Math.sin((m_obj[m_i+7]*3.75f)*bb_std_lang.D2R)*0.25f;
                                                    m_obj[m_i+13]=8.0f;
                                                    m_obj[m_i+3]=m_obj[m_i+3]+m_obj[m_i+5]*0.045f;
                                                    // A jump turns on a wall only when the penguin is
                                                    // not already inside a solid cell.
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
                                                    // Hitting a solid cell above while rising ends the
                                                    // jump at once.
                                                    if(p_isSolid(m_matrix[2])!=0 && m_obj[m_i+4]<0.0f){
                                                        m_obj[m_i+7]=0.0f;
                                                        m_obj[m_i+9]=0.0f;
                                                    }
                                                }else{
                                                    if(t_17==51.0f){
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
                                                        if(t_17==52.0f){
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
                                                            // At timer 3 the penguin tries to place a tile 1, 2
                                                            // and then 3 tiles ahead in its facing, stopping at
                                                            // the first p_PutTile call that returns nonzero. For
                                                            // example, facing right at x 5 it tries 6, 7 and 8.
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
                                                            if(t_17==53.0f){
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
                                                                // This works like the horizontal case but tries 1, 2
                                                                // and 3 tiles upward.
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
                                                                // Skill 54 just starts an ordinary turn away from
                                                                // the current facing.
                                                                if(t_17==54.0f){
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
                        // The exit state is handled outside the EndofGame test, so escaping
                        // penguins keep rising after the level ends. The slot is freed once the
                        // penguin is above row -2.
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
                        int t_ds=(int)(float)Math.floor(m_obj[m_i+13]);
                        if(m_obj[m_i]==1.0f){
                            p_DrawImg(1,m_dx,m_dy,t_ds);
                        }
                        // m_mdis is set on the first hit, so later checks in this frame ignore the
                        // same press.
                        if(p_MouseIn_Centered(m_dx,m_dy,16.0f,16.0f)!=0 && m_n!=m_plr[1] && m_mdis==0 && m_mdAll>0){
                            m_mdis=1;
                            m_plr[1]=(float)(m_n);
                            p_PlaySFX(99,1.0f,1.0f,0.0f);
                        }
                        if(m_n==m_plr[1]){
                            // The marker spins by scaling x with the sine of Millisecs*0.25
                            // degrees, one cycle every 1440 ms.
                            p_SetSize(t_fzs*(float)Math.sin((bb_app.g_Millisecs()*0.25f)*bb_std_lang.D2R),t_fzs);
                            p_DrawImg(2,m_dx,m_dy-0.75f*t_fz,10.0f);
                        }
                    }
                    // One penguin dropping below row 14, the bottom of the 14-row grid, ends the
                    // level with reason 9. Every slot is then cleared, so no other penguin moves
                    // or draws.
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
            m_EndofGame=1;
        }
        // m_DoTask is cleared before the HUD is processed, so a click below is consumed by the
        // skill test at the top of the next call.
        m_DoTask=-1;
        if(m_ScreenshotMode==0){
            p_ResetDraw();
            // m_w is reused here as the width of five equal buttons. For example, 800 px gives
            // 160, and button 0 spans 8..152.
            m_w=(int)(bb_.g_jscrw/5.0f);
            m_n=0;
            while(m_n<=4){
                m_v=(int)m_plr[m_n+50];
                m_dx=(float)((m_n+1)*m_w-4);
                if(m_n==m_plr[2]){
                    p_SetCol(255.0f,255.0f,0.0f,0.75f);
                    p_Rect(m_dx-(float)((m_w-8)),bb_.g_jscrh-33.0f,(float)((m_w-8)),32.0f);
                }
                // Buttons with an empty counter ignore clicks. A click selects that skill, and
                // because m_plr[2] then equals m_n, it also queues it.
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
        // The clock is shown as m_plr[30]/60, so 1830 shows 30. Once that value goes negative, the
        // level ends with reason 8.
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
        // Music stops whenever the level has ended, whatever the reason.
        if(m_EndofGame!=0){
            p_StopTune();
        }
        p_ResetDraw();
        p_DoParticles(1.0f);
        return 0;
    }
}
