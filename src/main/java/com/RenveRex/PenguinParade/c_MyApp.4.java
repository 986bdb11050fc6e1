package com.RenveRex.PenguinParade;

/**
 * Game state lives in flat arrays with fixed strides: m_obj has 20 floats per pen for 50 pens,
 * m_Part and m_Star have 10 per entry, and m_grid has 10 per cell with a row stride of 50. Fields
 * such as m_n, m_u, m_g and m_e are shared scratch counters, so a method that loops on one must
 * not call another method that reuses it.
 */
class c_MyApp extends c_App implements c_IOnHttpRequestComplete {
    public final int p_GC_PostScore(int t_fn, int t_fs) {
        return 0;
    }

    public final int p_GC_Badges() {
        return 0;
    }

    int m_MenuSelect = 0;
    float m_MenuScrollAim = 0.0f;
    int m_GameMode = 0;
    int m_GameType = 0;
    int m_n = 0;
    int[] m_High = new int[750];
    int m_e = 0;
    int m_J_MusicPlaying = 0;
    int m_mdis = 0;
    int m_kdis = 0;
    int m_g = 0;
    int m_l = 0;
    int m_m = 0;
    int m_y = 0;
    int m_x = 0;
    int m_u = 0;
    float[] m_plr = new float[512];
    int m_Score = 0;
    float[] m_obj = new float[5100];
    int m_EndReason = 0;

    public final int p_LoadMenu() {
        // Each game type owns ten high-score slots in descending order. Type 2 uses
        // m_High[10..19], so m_GameType must be 1 or more.
        m_g = (m_GameType - 1) * 10;
        m_u = -1;
        for (m_n = 0; m_n <= 9; m_n++) {
            // The strict comparison puts a score that ties an entry below that entry. Only the
            // first slot beaten is taken.
            if (m_Score > m_High[m_g + m_n] && m_u == -1) {
                m_u = m_n;
            }
        }
        if (m_u > -1) {
            // Shift downward from the bottom so no entry is overwritten before it is copied. Slot
            // 9 falls off the table.
            for (m_n = 9; m_n >= m_u + 1; m_n += -1) {
                m_High[m_g + m_n] = m_High[m_g + m_n - 1];
            }
            m_High[m_g + m_u] = m_Score;
        }
        p_GC_PostScore(m_GameType, m_High[m_g]);
        p_GC_Badges();
        // A second record block starts 150 further on. Slot 0 holds the best count of pens in
        // state 8, and slots 1 to 8 hold the best values from m_plr[50..57].
        m_g += 150;
        m_l = 0;
        for (m_n = 0; m_n <= 49; m_n++) {
            if (m_obj[(int) (m_n * 20 + 9)] == 8.0f) {
                m_l += 1;
            }
        }
        // End reasons -1 and 9 leave the menu position and the records in the second block
        // unchanged.
        if (m_EndReason != -1 && m_EndReason != 9) {
            if (m_l > 0) {
                m_MenuSelect += 1;
            }
            if (m_MenuSelect > 14) {
                m_MenuSelect = 14;
            }
            if (m_High[m_g] < m_l) {
                m_High[m_g] = m_l;
            }
            for (m_m = 0; m_m <= 7; m_m++) {
                if (m_High[m_g + m_m + 1] < m_plr[m_m + 50]) {
                    m_High[m_g + m_m + 1] = (int) m_plr[m_m + 50];
                }
            }
        }
        // Each menu entry is 32 units tall, so selection 3 scrolls to -96.
        m_MenuScrollAim = -(m_MenuSelect * 32.0f);
        p_Save();
        return 0;
    }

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
        // Input is read only while both latches are clear. Setting both on the ignore key stops
        // the same press from acting again on the next frame.
        if (m_mdis == 0 && m_kdis == 0) {
            if (p_PlayKeyAll(10, 1) != 0) {
                m_GameMode = 1;
                m_kdis = 1;
                m_mdis = 1;
            }
            // These keys take the error path, which is the screen's quit choice.
            if (p_PlayKeyAll(11, 1) != 0 || p_PlayKeyAll(12, 1) != 0 || p_PlayKeyAll(99, 1) != 0) {
                bb_std_lang.error("");
            }
        }
        return 0;
    }

    int m_wr = 0;

    public final int p_WaitStart(int t_fn) {
        p_DoBG(0, 0, 0, -123.0f);
        // The smaller screen side is used so the rings stay on screen in either orientation.
        m_u = (int) bb_.g_jscrw;
        if (bb_.g_jscrh < bb_.g_jscrw) {
            m_u = (int) bb_.g_jscrh;
        }
        // Three degrees per call. Each ring is 11 dots 4 degrees apart, with alpha rising toward
        // the leading dot.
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
        // A call with 0 draws one still frame and then loads, so "Loading..." is on screen during
        // the reload.
        if (t_fn == 0) {
            m_mdis = 1;
            m_GameMode = 1;
            p_Reload();
            bb_app.g_SetUpdateRate(60);
        }
        return 0;
    }

    public final int p_Rand(float t_fa, float t_fb) {
        // Adding 0.99 before flooring makes the upper bound reachable. Rand(0,255) gives whole
        // numbers 0 to 255 inclusive.
        return (int) (float) Math.floor(bb_random.g_Rnd2(t_fa, 0.99f + t_fb));
    }

    int m_MostStars = 100;
    float[] m_Star = new float[5100];

    /**
     * Each flake uses slots 0 frame, 1 x, 2 y, 3 speed, 5 angle and 6 spin. Slot 3 scales both
     * drift and alpha, so slower flakes look fainter. The loop includes m_MostStars, so 101 flakes
     * are drawn.
     */
    public final int p_DoSnow(float t_movex, float t_movey) {
        int astar = 0;
        p_ResetDraw();

        //Draw Existing
        for (astar = 0; astar <= m_MostStars; astar++) {
            //Move Randomly
            m_Star[astar * 10 + 1] += (m_Star[astar * 10 + 3] * t_movex) + bb_random.g_Rnd2(-0.3f, 0.3f);
            // The vertical jitter of -0.3 to 0.6 averages +0.15, so flakes sink even with no
            // movement.
            m_Star[astar * 10 + 2] += (m_Star[astar * 10 + 3] * t_movey) + bb_random.g_Rnd2(-0.3f, 0.6f);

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
            m_Star[astar * 10 + 5] += m_Star[astar * 10 + 6];
            p_SetRot(m_Star[astar * 10 + 5]);
            p_Alpha(m_Star[astar * 10 + 3]);
            p_DrawImg(96, m_Star[astar * 10 + 1], m_Star[astar * 10 + 2], m_Star[astar * 10 + 0]);
        }
        p_ResetDraw();
        return 0;
    }

    float m_ControlX = 0.0f;
    float m_ControlY = 0.0f;
    float m_ControlY2 = 0.0f;
    float m_ControlX2 = 0.0f;

    public final int p_AnalogueControl() {
        m_ControlX = 0.0f;
        m_ControlY = 0.0f;
        // Stick dead zone of 0.2. A held key below replaces the stick value.
        if (bb_math.g_Abs2(p_StickX(0, 0)) > 0.2f || bb_math.g_Abs2(p_StickY(0, 0)) > 0.2f) {
            m_ControlX = p_StickX(0, 0);
            m_ControlY = p_StickY(0, 0);
        }

        if (p_PlayKey(0, 0, 0) != 0) {
            // Keys ramp by 0.15 per frame, reaching full deflection in 7 frames (1.05 clamps to
            // 1). On release they decay by 0.2, so full deflection returns to 0 in 5 frames.
            // Opposite keys held together cancel.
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

    public final int p_AddPen(float t_fx, float t_fy, int t_fd, int t_fdel, int t_selectme) {
        //Find Free Pen
        int t_ff = 0;
        // Every slot is scanned, so the highest-numbered free pen is used.
        for (int t_fn = 0; t_fn <= 49; t_fn++) {
            if (m_obj[t_fn * 20 + 0] == 0.0f) {
                t_ff = t_fn * 20;
            }
        }//add objects
        if (t_ff > -1) {
            if (t_selectme == 1) {
                // m_plr[1] holds the selected pen's index, not its offset.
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
            // A delay of 90 starts the pen in state 6 instead of 9.
            if (t_fdel == 90) {
                m_obj[t_ff + 9] = 6.0f;
            }
            for (m_e = 10; m_e <= 19; m_e++) {
                m_obj[m_e + t_ff] = 0.0f;
            }
        }
        return 0;
    }

    public final int p_FreeParticle() {
        int t_fc = -1;
        // This returns the array offset (index*10) of the highest free particle, or -1 when all
        // 251 are in use.
        for (int t_fn = 0; t_fn <= m_MostParticles; t_fn++) {
            if (m_Part[(int) (t_fn * 10 + 0)] == 0.0f) {
                t_fc = t_fn * 10;
            }
        }
        return t_fc;
    }

    int m_MostParticles = 250;
    float[] m_Part = new float[5100];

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
            // 0 degrees points up because screen y grows downward. Direction 90 with power 5 gives
            // velocity (5, 0).
            m_Part[t_ff + 3] = (float) Math.sin(bb_std_lang.D2R * t_fdirection) * t_fpower;
            m_Part[t_ff + 4] = -(float) Math.cos(bb_std_lang.D2R * t_fdirection) * t_fpower;
            m_Part[t_ff + 5] = bb_random.g_Rnd2(0.0f, 360.0f);
            m_Part[t_ff + 6] = bb_random.g_Rnd2(-8.0f, 8.0f);
            if (t_ftype == 3) {
                // Type 3 stores a y value near its start in slot 5 instead of an angle, and does
                // not spin.
                m_Part[t_ff + 5] = m_Part[t_ff + 2] + bb_random.g_Rnd2(-16.0f, 16.0f);
                m_Part[t_ff + 6] = 0.0f;
            }
            m_Part[t_ff + 7] = bb_random.g_Rnd2(0.7f, 1.3f);
            m_Part[t_ff + 8] = t_fink;
            m_Part[t_ff + 9] = p_Rand(0.0f, 255.0f);
        }
        return 0;
    }

    int[] m_matrix = new int[50];

    /**
     * This fills m_matrix[1..9] row by row with the 3x3 tiles around the cell. Entry 5 is the cell
     * itself. The grid is 30 by 16.
     */
    public final int p_GetMatrix(float t_fx, float t_fy) {
        float t_ox = (float) Math.floor(t_fx);
        float t_oy = (float) Math.floor(t_fy);
        int t_fn = 0;
        for (int t_foy = (int) (t_oy - 1.0f); t_foy <= t_oy + 1.0f; t_foy++) {
            for (int t_fox = (int) (t_ox - 1.0f); t_fox <= t_ox + 1.0f; t_fox++) {
                t_fn += 1;
                // Cells off the grid count as tile 1.
                m_matrix[t_fn] = 1;
                if (t_fox > -1 && t_foy > -1 && t_fox < 30 && t_foy < 16) {
                    m_matrix[t_fn] = (int) m_grid[(t_foy * 50 + t_fox) * 10 + 0];
                }
                // The exception is above the top row away from the side columns, which reads as
                // empty so pieces can pass over the top.
                if (t_fox > 0 && t_fox < 29 && t_foy < 0) {
                    m_matrix[t_fn] = 0;
                }
            }
        }
        return 0;
    }

    /**
     * Tiles 1 to 8 count as floor. Tile 0 and anything above 8 do not.
     */
    public final int p_isFloor(int t_fn) {
        int t_fout = 0;
        if (t_fn > 0 && t_fn < 9) {
            t_fout = 1;
        }
        return t_fout;
    }

    public final int p_isSolid(int t_fn) {
        int t_fout = 0;
        if (t_fn > 0 && t_fn < 9) {
            t_fout = 1;
        }
        return t_fout;
    }

    float[] m_grid = new float[5000000];

    /**
     * This returns 1 only when the tile actually changed. Writes outside the 30 by 16 grid are
     * ignored. Cell (3,2) is stored at (2*50+3)*10 = 1030.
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

}
