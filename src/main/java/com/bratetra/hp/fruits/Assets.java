/*
 * Holds the relative paths of the game's image, Tiled level, sound and music files as public
 * static strings, grouped into nested classes by the folder each path starts with: images/,
 * level/, sounds/ and music/. There are no methods and no instance is needed; callers read a field
 * such as Assets.GameImages.hand and hand the string to whatever loads the file. The fields are
 * not final, so any code can reassign a path at run time, and every later reader then gets the new
 * value.
 */
package com.bratetra.hp.fruits;

/**
 * Only the nested classes carry data; the outer class has no fields or methods of its own and
 * groups them under one name.
 */
public class Assets {

    /**
     * Paths under images/ for the loading and menu screens; each path is relative and must match
     * the file name on disk exactly, extension included.
     */
    public static class MenuImages {

        /**
         * The four load_ files share one prefix and differ only in their suffix (bg, mid, top,
         * char); nothing in this class links them beyond that, so renaming one on disk means
         * editing its string here as well.
         */
        public static String loadBg = "images/load_bg.png";
        public static String loadMid = "images/load_mid.png";
        public static String loadTop = "images/load_top.png";
        public static String loadChar = "images/load_char.png";

        public static String menuBg = "images/menu_bg.png";
        public static String mainBg = "images/main_bg.png";

        public static String gameTitle = "images/game_title.png";
        public static String fruitDestroy = "images/fruit_destroy.png";
        public static String guide = "images/guide.png";
        public static String buttonShadow = "images/button_shadow.png";
    }

    /**
     * Paths under images/ outside the menu group; field names are the file names in camel case, so
     * star_small_0.png becomes starSmall0, and the fields whose names depart from their files
     * further than that carry a note.
     */
    public static class GameImages {
        /**
         * 能量背景
         */
        public static String progress = "images/progress.png";
        /**
         * 圆球阴影
         */
        public static String boxShadow = "images/box_shadow.png";

        public static String btnMenu = "images/btn_menu.png";
        public static String btnPause = "images/btn_pause.png";
        /**
         * The file on disk is spelled pasume, so the path keeps that spelling.
         */
        public static String pause = "images/pasume.png";
        public static String levelTitle = "images/level_title.png";
        public static String btnNext = "images/btn_next.png";
        public static String completed = "images/completed.png";
        public static String winNumber = "images/win_number.png";
        public static String btnRestart = "images/btn_restart.png";
        public static String btnResume = "images/btn_resume.png";
        public static String circle = "images/circle.png";
        public static String musicOpen = "images/music_open.png";
        public static String musicClose = "images/music_close.png";
        public static String rate1 = "images/rate1.png";
        public static String soundOpen = "images/sound_open.png";
        public static String soundClose = "images/sound_close.png";
        public static String starLight = "images/star_light.png";
        public static String starGray = "images/star_gray.png";
        /**
         * starSmall0 and starSmall1 differ only by the trailing digit, which is copied from the
         * file name into the field name unchanged.
         */
        public static String starSmall0 = "images/star_small_0.png";
        public static String starSmall1 = "images/star_small_1.png";
        public static String frozenAni = "images/frozen_ani.png";
        public static String failed = "images/failed.png";
        public static String fruitSelected = "images/fruit_selected.png";
        public static String yourScore = "images/your_score.png";
        public static String hand = "images/hand.png";
        public static String menuPlay = "images/menu_play.png";
        public static String menuTitle = "images/menu_title.png";
        /**
         * These file names keep AROUND, HORIZONTAL and VERTICAL in capitals while the field names
         * do not; on a case-sensitive file system a lower-case prop_around.png would not be found,
         * so the string must match the file's case exactly.
         */
        public static String propAround = "images/prop_AROUND.png";
        public static String propBreak = "images/prop_break.png";
        public static String propHorizontal = "images/prop_HORIZONTAL.png";
        public static String propVertical = "images/prop_VERTICAL.png";
        public static String scoreNumberAni = "images/score_number_ani.png";
        public static String showPropAni = "images/show_prop_ani.png";
        public static String woodBreakAni = "images/wood_break_ani.png";
        public static String tip1 = "images/tip_1.png";
        public static String tip2 = "images/tip_2.png";
        public static String time = "images/time.png";
        public static String moves = "images/moves.png";
        public static String lvNumber = "images/lv_number.png";
        /**
         * lvItem0 to lvItem3 map to lv_item_0.png to lv_item_3.png; the related lv_item_-1.png is
         * held apart in lvItemMinus1.
         */
        public static String lvItem0 = "images/lv_item_0.png";
        public static String lvItem1 = "images/lv_item_1.png";
        public static String lvItem2 = "images/lv_item_2.png";
        public static String lvItem3 = "images/lv_item_3.png";
        /**
         * The field is named checkmark while the path keeps the file's own name duigou.png, so
         * renaming the file means changing only this string, not the field or its callers.
         */
        public static String checkmark = "images/duigou.png";
        /**
         * A Java name cannot contain a minus sign, so the -1 in lv_item_-1.png is spelled Minus1
         * in the field name.
         */
        public static String lvItemMinus1 = "images/lv_item_-1.png";
    }

    /**
     * Paths under level/: Tiled map files (.tmx), Tiled tileset files (.tsx) and PNG images. The
     * bean, board1, board2, frozen and wood tilesets each appear as a pair, a field ending in
     * Tileset for the .tsx and one without that suffix for the .png of the same base name, for
     * example woodTileset is level/wood.tsx and wood is level/wood.png.
     */
    public static class LevelFiles {
        public static String beanTileset = "level/bean.tsx";
        public static String bean = "level/bean.png";
        public static String levelBack = "level/back.png";
        public static String board1Tileset = "level/board1.tsx";
        public static String board2Tileset = "level/board2.tsx";
        public static String board1 = "level/board1.png";
        public static String board2 = "level/board2.png";
        public static String box = "level/box.png";
        public static String frozenTileset = "level/frozen.tsx";
        public static String frozen = "level/frozen.png";

        /**
         * mintiled has a .png entry but no matching .tsx entry, unlike wood just above it.
         */
        public static String woodTileset = "level/wood.tsx";
        public static String wood = "level/wood.png";
        public static String mintiled = "level/mintiled.png";

        /**
         * Six image pairs, fruits1 to fruits6, each with a _0 and a _1 file spelled Zero and One
         * in the field names; fruits3One, for instance, is level/fruits3_1.png.
         */
        public static String fruits1Zero = "level/fruits1_0.png";
        public static String fruits1One = "level/fruits1_1.png";
        public static String fruits2Zero = "level/fruits2_0.png";
        public static String fruits2One = "level/fruits2_1.png";
        public static String fruits3Zero = "level/fruits3_0.png";
        public static String fruits3One = "level/fruits3_1.png";
        public static String fruits4Zero = "level/fruits4_0.png";
        public static String fruits4One = "level/fruits4_1.png";
        public static String fruits5Zero = "level/fruits5_0.png";
        public static String fruits5One = "level/fruits5_1.png";
        public static String fruits6Zero = "level/fruits6_0.png";
        public static String fruits6One = "level/fruits6_1.png";
        /**
         * One field per level map, level1 to level160 with no gaps, and the number in each field
         * name equals the number in its file name (level57 is level/lv57.tmx). The entries run in
         * text sort order, so lv10 and lv100 follow lv1 and lv2 follows lv19. Nothing here builds
         * a path from a number, so adding a level needs both a new .tmx file and a new field.
         */
        public static String level1 = "level/lv1.tmx";
        public static String level10 = "level/lv10.tmx";
        public static String level100 = "level/lv100.tmx";
        public static String level101 = "level/lv101.tmx";
        public static String level102 = "level/lv102.tmx";
        public static String level103 = "level/lv103.tmx";
        public static String level104 = "level/lv104.tmx";
        public static String level105 = "level/lv105.tmx";
        public static String level106 = "level/lv106.tmx";
        public static String level107 = "level/lv107.tmx";
        public static String level108 = "level/lv108.tmx";
        public static String level109 = "level/lv109.tmx";
        public static String level11 = "level/lv11.tmx";
        public static String level110 = "level/lv110.tmx";
        public static String level111 = "level/lv111.tmx";
        public static String level112 = "level/lv112.tmx";
        public static String level113 = "level/lv113.tmx";
        public static String level114 = "level/lv114.tmx";
        public static String level115 = "level/lv115.tmx";
        public static String level116 = "level/lv116.tmx";
        public static String level117 = "level/lv117.tmx";
        public static String level118 = "level/lv118.tmx";
        public static String level119 = "level/lv119.tmx";
        public static String level12 = "level/lv12.tmx";
        public static String level120 = "level/lv120.tmx";
        public static String level121 = "level/lv121.tmx";
        public static String level122 = "level/lv122.tmx";
        public static String level123 = "level/lv123.tmx";
        public static String level124 = "level/lv124.tmx";
        public static String level125 = "level/lv125.tmx";
        public static String level126 = "level/lv126.tmx";
        public static String level127 = "level/lv127.tmx";
        public static String level128 = "level/lv128.tmx";
        public static String level129 = "level/lv129.tmx";
        public static String level13 = "level/lv13.tmx";
        public static String level130 = "level/lv130.tmx";
        public static String level131 = "level/lv131.tmx";
        public static String level132 = "level/lv132.tmx";
        public static String level133 = "level/lv133.tmx";
        public static String level134 = "level/lv134.tmx";
        public static String level135 = "level/lv135.tmx";
        public static String level136 = "level/lv136.tmx";
        public static String level137 = "level/lv137.tmx";
        public static String level138 = "level/lv138.tmx";
        public static String level139 = "level/lv139.tmx";
        public static String level14 = "level/lv14.tmx";
        public static String level140 = "level/lv140.tmx";
        public static String level141 = "level/lv141.tmx";
        public static String level142 = "level/lv142.tmx";
        public static String level143 = "level/lv143.tmx";
        public static String level144 = "level/lv144.tmx";
        public static String level145 = "level/lv145.tmx";
        public static String level146 = "level/lv146.tmx";
        public static String level147 = "level/lv147.tmx";
        public static String level148 = "level/lv148.tmx";
        public static String level149 = "level/lv149.tmx";
        public static String level15 = "level/lv15.tmx";
        public static String level150 = "level/lv150.tmx";
        public static String level151 = "level/lv151.tmx";
        public static String level152 = "level/lv152.tmx";
        public static String level153 = "level/lv153.tmx";
        public static String level154 = "level/lv154.tmx";
        public static String level155 = "level/lv155.tmx";
        public static String level156 = "level/lv156.tmx";
        public static String level157 = "level/lv157.tmx";
        public static String level158 = "level/lv158.tmx";
        public static String level159 = "level/lv159.tmx";
        public static String level16 = "level/lv16.tmx";
        public static String level160 = "level/lv160.tmx";
        public static String level17 = "level/lv17.tmx";
        public static String level18 = "level/lv18.tmx";
        public static String level19 = "level/lv19.tmx";
        public static String level2 = "level/lv2.tmx";
        public static String level20 = "level/lv20.tmx";
        public static String level21 = "level/lv21.tmx";
        public static String level22 = "level/lv22.tmx";
        public static String level23 = "level/lv23.tmx";
        public static String level24 = "level/lv24.tmx";
        public static String level25 = "level/lv25.tmx";
        public static String level26 = "level/lv26.tmx";
        public static String level27 = "level/lv27.tmx";
        public static String level28 = "level/lv28.tmx";
        public static String level29 = "level/lv29.tmx";
        public static String level3 = "level/lv3.tmx";
        public static String level30 = "level/lv30.tmx";
        public static String level31 = "level/lv31.tmx";
        public static String level32 = "level/lv32.tmx";
        public static String level33 = "level/lv33.tmx";
        public static String level34 = "level/lv34.tmx";
        public static String level35 = "level/lv35.tmx";
        public static String level36 = "level/lv36.tmx";
        public static String level37 = "level/lv37.tmx";
        public static String level38 = "level/lv38.tmx";
        public static String level39 = "level/lv39.tmx";
        public static String level4 = "level/lv4.tmx";
        public static String level40 = "level/lv40.tmx";
        public static String level41 = "level/lv41.tmx";
        public static String level42 = "level/lv42.tmx";
        public static String level43 = "level/lv43.tmx";
        public static String level44 = "level/lv44.tmx";
        public static String level45 = "level/lv45.tmx";
        public static String level46 = "level/lv46.tmx";
        public static String level47 = "level/lv47.tmx";
        public static String level48 = "level/lv48.tmx";
        public static String level49 = "level/lv49.tmx";
        public static String level5 = "level/lv5.tmx";
        public static String level50 = "level/lv50.tmx";
        public static String level51 = "level/lv51.tmx";
        public static String level52 = "level/lv52.tmx";
        public static String level53 = "level/lv53.tmx";
        public static String level54 = "level/lv54.tmx";
        public static String level55 = "level/lv55.tmx";
        public static String level56 = "level/lv56.tmx";
        public static String level57 = "level/lv57.tmx";
        public static String level58 = "level/lv58.tmx";
        public static String level59 = "level/lv59.tmx";
        public static String level6 = "level/lv6.tmx";
        public static String level60 = "level/lv60.tmx";
        public static String level61 = "level/lv61.tmx";
        public static String level62 = "level/lv62.tmx";
        public static String level63 = "level/lv63.tmx";
        public static String level64 = "level/lv64.tmx";
        public static String level65 = "level/lv65.tmx";
        public static String level66 = "level/lv66.tmx";
        public static String level67 = "level/lv67.tmx";
        public static String level68 = "level/lv68.tmx";
        public static String level69 = "level/lv69.tmx";
        public static String level7 = "level/lv7.tmx";
        public static String level70 = "level/lv70.tmx";
        public static String level71 = "level/lv71.tmx";
        public static String level72 = "level/lv72.tmx";
        public static String level73 = "level/lv73.tmx";
        public static String level74 = "level/lv74.tmx";
        public static String level75 = "level/lv75.tmx";
        public static String level76 = "level/lv76.tmx";
        public static String level77 = "level/lv77.tmx";
        public static String level78 = "level/lv78.tmx";
        public static String level79 = "level/lv79.tmx";
        public static String level8 = "level/lv8.tmx";
        public static String level80 = "level/lv80.tmx";
        public static String level81 = "level/lv81.tmx";
        public static String level82 = "level/lv82.tmx";
        public static String level83 = "level/lv83.tmx";
        public static String level84 = "level/lv84.tmx";
        public static String level85 = "level/lv85.tmx";
        public static String level86 = "level/lv86.tmx";
        public static String level87 = "level/lv87.tmx";
        public static String level88 = "level/lv88.tmx";
        public static String level89 = "level/lv89.tmx";
        public static String level9 = "level/lv9.tmx";
        public static String level90 = "level/lv90.tmx";
        public static String level91 = "level/lv91.tmx";
        public static String level92 = "level/lv92.tmx";
        public static String level93 = "level/lv93.tmx";
        public static String level94 = "level/lv94.tmx";
        public static String level95 = "level/lv95.tmx";
        public static String level96 = "level/lv96.tmx";
        public static String level97 = "level/lv97.tmx";
        public static String level98 = "level/lv98.tmx";
        public static String level99 = "level/lv99.tmx";
        /**
         * tmp.tmx lies outside the numbered sequence and carries no level number.
         */
        public static String tmp = "level/tmp.tmx";
    }

    /**
     * Sound effect paths under sounds/ mix .mp3 and .ogg files, and each string carries its
     * extension, so converting a file to the other format means editing its string too.
     */
    public static class SoundFiles {
        /**
         * The hyphen in effect-button.mp3 cannot appear in a Java name, so the field drops it and
         * capitalises the next word.
         */
        public static String effectButton = "sounds/effect-button.mp3";
        public static String clear = "sounds/clear.ogg";
        public static String fail = "sounds/fail.ogg";
        /**
         * Field names insert a capital where the file name has none (iceRemove for iceremove.ogg,
         * dialogIn for dialogin.mp3), so search for the lower-case file name when tracing a sound
         * back to its field.
         */
        public static String iceRemove = "sounds/iceremove.ogg";
        public static String mubanClear = "sounds/mubanclear.mp3";
        public static String mutongClear = "sounds/mutongclear.mp3";
        public static String pass = "sounds/pass.ogg";
        public static String props1 = "sounds/props1.mp3";
        public static String props2 = "sounds/props2.mp3";
        public static String props3 = "sounds/props3.mp3";
        public static String select = "sounds/select.ogg";
        public static String cheer = "sounds/cheer.mp3";
        public static String dialogIn = "sounds/dialogin.mp3";
        public static String dialogOut = "sounds/dialogout.mp3";
    }

    /**
     * Music has a single entry under music/, kept in its own class apart from the short effects in
     * SoundFiles.
     */
    public static class MusicFiles {
        public static String backgroundMusic = "music/bg.mp3";
    }
}
