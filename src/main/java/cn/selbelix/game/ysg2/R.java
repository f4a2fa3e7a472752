package cn.selbelix.game.ysg2;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int backgroundanimdown = 0x7F010000;

        public static final int backgroundanimup = 0x7F010001;
    }

    public static final class attr {
        private attr() {}

        /**
         * The color of the border surrounding the circle.
         */
        public static final int civ_border_color = 0x7F020000;

        /**
         * The drawing should draw the fill before or after drawing the border.
         */
        public static final int civ_border_overlay = 0x7F020001;

        /**
         * The width of the border surrounding the circle. Set to 0dp to remove the border.
         */
        public static final int civ_border_width = 0x7F020002;

        /**
         * The color(classic argb int format) to fill in the inner circle.
         */
        public static final int civ_fill_color = 0x7F020003;

        /**
         * angle
         */
        public static final int degree = 0x7F020004;

        /**
         * Set to true to manually control animation "frames".
         */
        public static final int freezesAnimation = 0x7F020005;

        /**
         * The GIF resource to be shown. not support another resource, need be raw
         */
        public static final int gifSource = 0x7F020006;

        public static final int iciv_angle = 0x7F020007;

        public static final int iciv_bigimage = 0x7F020008;

        public static final int iciv_border_color = 0x7F020009;

        public static final int iciv_border_width = 0x7F02000A;

        public static final int iciv_hint_smallimageview = 0x7F02000B;

        public static final int iciv_isprogress = 0x7F02000C;

        public static final int iciv_progress_collor = 0x7F02000D;

        public static final int iciv_radiusscale = 0x7F02000E;

        public static final int iciv_smallimage = 0x7F02000F;

        /**
         * Set to false to make the GifSurfaceView transparent.
         */
        public static final int isOpaque = 0x7F020010;

        /**
         * The number of times a GIF should loop.
         */
        public static final int loopCount = 0x7F020011;

        /**
         * Background configured so we get a boundless ripple.
         */
        public static final int selectableItemBackground = 0x7F020012;
    }

    public static final class color {
        private color() {}

        public static final int black = 0x7F030000;

        public static final int dkw_black = 0x7F030001;

        public static final int dkw_blue = 0x7F030002;

        public static final int dkw_gray = 0x7F030003;

        public static final int dkw_gray1 = 0x7F030004;

        public static final int dkw_gray3 = 0x7F030005;

        public static final int dkw_gray4 = 0x7F030006;

        public static final int dkw_loading_text = 0x7F030007;

        public static final int dkw_red = 0x7F030008;

        public static final int dkw_text_title = 0x7F030009;

        public static final int dkw_view_bg = 0x7F03000A;

        public static final int dkw_view_line = 0x7F03000B;

        public static final int dkw_view_vip = 0x7F03000C;

        public static final int dkw_white = 0x7F03000D;

        public static final int dkw_white_02 = 0x7F03000E;

        public static final int dkw_white_03 = 0x7F03000F;

        public static final int el_selector_pc_header_btn = 0x7F030010;

        public static final int gmColor7610 = 0x7F030011;

        public static final int gmColor868686 = 0x7F030012;

        public static final int gmColorRed = 0x7F030013;

        public static final int gm_colorWhite = 0x7F030014;

        public static final int gm_fdf = 0x7F030015;

        public static final int gm_zzlb_text = 0x7F030016;

        public static final int gm_zzlb_text_01 = 0x7F030017;

        public static final int oneColor = 0x7F030018;

        public static final int purple_200 = 0x7F030019;

        public static final int purple_500 = 0x7F03001A;

        public static final int purple_700 = 0x7F03001B;

        public static final int teal_200 = 0x7F03001C;

        public static final int teal_700 = 0x7F03001D;

        public static final int transparent = 0x7F03001E;

        public static final int twoColor = 0x7F03001F;

        public static final int white = 0x7F030020;
    }

    public static final class dimen {
        private dimen() {}

        public static final int dp_0 = 0x7F040000;

        public static final int dp_0_1 = 0x7F040001;

        public static final int dp_0_5 = 0x7F040002;

        public static final int dp_1 = 0x7F040003;

        public static final int dp_10 = 0x7F040004;

        public static final int dp_100 = 0x7F040005;

        public static final int dp_101 = 0x7F040006;

        public static final int dp_102 = 0x7F040007;

        public static final int dp_103 = 0x7F040008;

        public static final int dp_104 = 0x7F040009;

        public static final int dp_105 = 0x7F04000A;

        public static final int dp_106 = 0x7F04000B;

        public static final int dp_107 = 0x7F04000C;

        public static final int dp_108 = 0x7F04000D;

        public static final int dp_109 = 0x7F04000E;

        public static final int dp_11 = 0x7F04000F;

        public static final int dp_110 = 0x7F040010;

        public static final int dp_111 = 0x7F040011;

        public static final int dp_112 = 0x7F040012;

        public static final int dp_113 = 0x7F040013;

        public static final int dp_114 = 0x7F040014;

        public static final int dp_115 = 0x7F040015;

        public static final int dp_116 = 0x7F040016;

        public static final int dp_117 = 0x7F040017;

        public static final int dp_118 = 0x7F040018;

        public static final int dp_119 = 0x7F040019;

        public static final int dp_12 = 0x7F04001A;

        public static final int dp_120 = 0x7F04001B;

        public static final int dp_121 = 0x7F04001C;

        public static final int dp_122 = 0x7F04001D;

        public static final int dp_123 = 0x7F04001E;

        public static final int dp_124 = 0x7F04001F;

        public static final int dp_125 = 0x7F040020;

        public static final int dp_126 = 0x7F040021;

        public static final int dp_127 = 0x7F040022;

        public static final int dp_128 = 0x7F040023;

        public static final int dp_129 = 0x7F040024;

        public static final int dp_13 = 0x7F040025;

        public static final int dp_130 = 0x7F040026;

        public static final int dp_131 = 0x7F040027;

        public static final int dp_132 = 0x7F040028;

        public static final int dp_133 = 0x7F040029;

        public static final int dp_134 = 0x7F04002A;

        public static final int dp_135 = 0x7F04002B;

        public static final int dp_136 = 0x7F04002C;

        public static final int dp_137 = 0x7F04002D;

        public static final int dp_138 = 0x7F04002E;

        public static final int dp_139 = 0x7F04002F;

        public static final int dp_14 = 0x7F040030;

        public static final int dp_140 = 0x7F040031;

        public static final int dp_141 = 0x7F040032;

        public static final int dp_142 = 0x7F040033;

        public static final int dp_143 = 0x7F040034;

        public static final int dp_144 = 0x7F040035;

        public static final int dp_145 = 0x7F040036;

        public static final int dp_146 = 0x7F040037;

        public static final int dp_147 = 0x7F040038;

        public static final int dp_148 = 0x7F040039;

        public static final int dp_149 = 0x7F04003A;

        public static final int dp_15 = 0x7F04003B;

        public static final int dp_150 = 0x7F04003C;

        public static final int dp_151 = 0x7F04003D;

        public static final int dp_152 = 0x7F04003E;

        public static final int dp_153 = 0x7F04003F;

        public static final int dp_154 = 0x7F040040;

        public static final int dp_155 = 0x7F040041;

        public static final int dp_156 = 0x7F040042;

        public static final int dp_157 = 0x7F040043;

        public static final int dp_158 = 0x7F040044;

        public static final int dp_159 = 0x7F040045;

        public static final int dp_16 = 0x7F040046;

        public static final int dp_160 = 0x7F040047;

        public static final int dp_161 = 0x7F040048;

        public static final int dp_162 = 0x7F040049;

        public static final int dp_163 = 0x7F04004A;

        public static final int dp_164 = 0x7F04004B;

        public static final int dp_165 = 0x7F04004C;

        public static final int dp_166 = 0x7F04004D;

        public static final int dp_167 = 0x7F04004E;

        public static final int dp_168 = 0x7F04004F;

        public static final int dp_169 = 0x7F040050;

        public static final int dp_17 = 0x7F040051;

        public static final int dp_170 = 0x7F040052;

        public static final int dp_171 = 0x7F040053;

        public static final int dp_172 = 0x7F040054;

        public static final int dp_173 = 0x7F040055;

        public static final int dp_174 = 0x7F040056;

        public static final int dp_175 = 0x7F040057;

        public static final int dp_176 = 0x7F040058;

        public static final int dp_177 = 0x7F040059;

        public static final int dp_178 = 0x7F04005A;

        public static final int dp_179 = 0x7F04005B;

        public static final int dp_18 = 0x7F04005C;

        public static final int dp_180 = 0x7F04005D;

        public static final int dp_181 = 0x7F04005E;

        public static final int dp_182 = 0x7F04005F;

        public static final int dp_183 = 0x7F040060;

        public static final int dp_184 = 0x7F040061;

        public static final int dp_185 = 0x7F040062;

        public static final int dp_186 = 0x7F040063;

        public static final int dp_187 = 0x7F040064;

        public static final int dp_188 = 0x7F040065;

        public static final int dp_189 = 0x7F040066;

        public static final int dp_19 = 0x7F040067;

        public static final int dp_190 = 0x7F040068;

        public static final int dp_191 = 0x7F040069;

        public static final int dp_192 = 0x7F04006A;

        public static final int dp_193 = 0x7F04006B;

        public static final int dp_194 = 0x7F04006C;

        public static final int dp_195 = 0x7F04006D;

        public static final int dp_196 = 0x7F04006E;

        public static final int dp_197 = 0x7F04006F;

        public static final int dp_198 = 0x7F040070;

        public static final int dp_199 = 0x7F040071;

        public static final int dp_1_5 = 0x7F040072;

        public static final int dp_2 = 0x7F040073;

        public static final int dp_20 = 0x7F040074;

        public static final int dp_200 = 0x7F040075;

        public static final int dp_201 = 0x7F040076;

        public static final int dp_202 = 0x7F040077;

        public static final int dp_203 = 0x7F040078;

        public static final int dp_204 = 0x7F040079;

        public static final int dp_205 = 0x7F04007A;

        public static final int dp_206 = 0x7F04007B;

        public static final int dp_207 = 0x7F04007C;

        public static final int dp_208 = 0x7F04007D;

        public static final int dp_209 = 0x7F04007E;

        public static final int dp_21 = 0x7F04007F;

        public static final int dp_210 = 0x7F040080;

        public static final int dp_211 = 0x7F040081;

        public static final int dp_212 = 0x7F040082;

        public static final int dp_213 = 0x7F040083;

        public static final int dp_214 = 0x7F040084;

        public static final int dp_215 = 0x7F040085;

        public static final int dp_216 = 0x7F040086;

        public static final int dp_217 = 0x7F040087;

        public static final int dp_218 = 0x7F040088;

        public static final int dp_219 = 0x7F040089;

        public static final int dp_22 = 0x7F04008A;

        public static final int dp_220 = 0x7F04008B;

        public static final int dp_221 = 0x7F04008C;

        public static final int dp_222 = 0x7F04008D;

        public static final int dp_223 = 0x7F04008E;

        public static final int dp_224 = 0x7F04008F;

        public static final int dp_225 = 0x7F040090;

        public static final int dp_226 = 0x7F040091;

        public static final int dp_227 = 0x7F040092;

        public static final int dp_228 = 0x7F040093;

        public static final int dp_229 = 0x7F040094;

        public static final int dp_23 = 0x7F040095;

        public static final int dp_230 = 0x7F040096;

        public static final int dp_231 = 0x7F040097;

        public static final int dp_232 = 0x7F040098;

        public static final int dp_233 = 0x7F040099;

        public static final int dp_234 = 0x7F04009A;

        public static final int dp_235 = 0x7F04009B;

        public static final int dp_236 = 0x7F04009C;

        public static final int dp_237 = 0x7F04009D;

        public static final int dp_238 = 0x7F04009E;

        public static final int dp_239 = 0x7F04009F;

        public static final int dp_24 = 0x7F0400A0;

        public static final int dp_240 = 0x7F0400A1;

        public static final int dp_241 = 0x7F0400A2;

        public static final int dp_242 = 0x7F0400A3;

        public static final int dp_243 = 0x7F0400A4;

        public static final int dp_244 = 0x7F0400A5;

        public static final int dp_245 = 0x7F0400A6;

        public static final int dp_246 = 0x7F0400A7;

        public static final int dp_247 = 0x7F0400A8;

        public static final int dp_248 = 0x7F0400A9;

        public static final int dp_249 = 0x7F0400AA;

        public static final int dp_25 = 0x7F0400AB;

        public static final int dp_250 = 0x7F0400AC;

        public static final int dp_251 = 0x7F0400AD;

        public static final int dp_252 = 0x7F0400AE;

        public static final int dp_253 = 0x7F0400AF;

        public static final int dp_254 = 0x7F0400B0;

        public static final int dp_255 = 0x7F0400B1;

        public static final int dp_256 = 0x7F0400B2;

        public static final int dp_257 = 0x7F0400B3;

        public static final int dp_258 = 0x7F0400B4;

        public static final int dp_259 = 0x7F0400B5;

        public static final int dp_26 = 0x7F0400B6;

        public static final int dp_260 = 0x7F0400B7;

        public static final int dp_261 = 0x7F0400B8;

        public static final int dp_262 = 0x7F0400B9;

        public static final int dp_263 = 0x7F0400BA;

        public static final int dp_264 = 0x7F0400BB;

        public static final int dp_265 = 0x7F0400BC;

        public static final int dp_266 = 0x7F0400BD;

        public static final int dp_267 = 0x7F0400BE;

        public static final int dp_268 = 0x7F0400BF;

        public static final int dp_269 = 0x7F0400C0;

        public static final int dp_27 = 0x7F0400C1;

        public static final int dp_270 = 0x7F0400C2;

        public static final int dp_271 = 0x7F0400C3;

        public static final int dp_272 = 0x7F0400C4;

        public static final int dp_273 = 0x7F0400C5;

        public static final int dp_274 = 0x7F0400C6;

        public static final int dp_275 = 0x7F0400C7;

        public static final int dp_276 = 0x7F0400C8;

        public static final int dp_277 = 0x7F0400C9;

        public static final int dp_278 = 0x7F0400CA;

        public static final int dp_279 = 0x7F0400CB;

        public static final int dp_28 = 0x7F0400CC;

        public static final int dp_280 = 0x7F0400CD;

        public static final int dp_281 = 0x7F0400CE;

        public static final int dp_282 = 0x7F0400CF;

        public static final int dp_283 = 0x7F0400D0;

        public static final int dp_284 = 0x7F0400D1;

        public static final int dp_285 = 0x7F0400D2;

        public static final int dp_286 = 0x7F0400D3;

        public static final int dp_287 = 0x7F0400D4;

        public static final int dp_288 = 0x7F0400D5;

        public static final int dp_289 = 0x7F0400D6;

        public static final int dp_29 = 0x7F0400D7;

        public static final int dp_290 = 0x7F0400D8;

        public static final int dp_291 = 0x7F0400D9;

        public static final int dp_292 = 0x7F0400DA;

        public static final int dp_293 = 0x7F0400DB;

        public static final int dp_294 = 0x7F0400DC;

        public static final int dp_295 = 0x7F0400DD;

        public static final int dp_296 = 0x7F0400DE;

        public static final int dp_297 = 0x7F0400DF;

        public static final int dp_298 = 0x7F0400E0;

        public static final int dp_299 = 0x7F0400E1;

        public static final int dp_2_5 = 0x7F0400E2;

        public static final int dp_3 = 0x7F0400E3;

        public static final int dp_30 = 0x7F0400E4;

        public static final int dp_300 = 0x7F0400E5;

        public static final int dp_301 = 0x7F0400E6;

        public static final int dp_302 = 0x7F0400E7;

        public static final int dp_303 = 0x7F0400E8;

        public static final int dp_304 = 0x7F0400E9;

        public static final int dp_305 = 0x7F0400EA;

        public static final int dp_306 = 0x7F0400EB;

        public static final int dp_307 = 0x7F0400EC;

        public static final int dp_308 = 0x7F0400ED;

        public static final int dp_309 = 0x7F0400EE;

        public static final int dp_31 = 0x7F0400EF;

        public static final int dp_310 = 0x7F0400F0;

        public static final int dp_311 = 0x7F0400F1;

        public static final int dp_312 = 0x7F0400F2;

        public static final int dp_313 = 0x7F0400F3;

        public static final int dp_314 = 0x7F0400F4;

        public static final int dp_315 = 0x7F0400F5;

        public static final int dp_316 = 0x7F0400F6;

        public static final int dp_317 = 0x7F0400F7;

        public static final int dp_318 = 0x7F0400F8;

        public static final int dp_319 = 0x7F0400F9;

        public static final int dp_32 = 0x7F0400FA;

        public static final int dp_320 = 0x7F0400FB;

        public static final int dp_321 = 0x7F0400FC;

        public static final int dp_322 = 0x7F0400FD;

        public static final int dp_323 = 0x7F0400FE;

        public static final int dp_324 = 0x7F0400FF;

        public static final int dp_325 = 0x7F040100;

        public static final int dp_326 = 0x7F040101;

        public static final int dp_327 = 0x7F040102;

        public static final int dp_328 = 0x7F040103;

        public static final int dp_329 = 0x7F040104;

        public static final int dp_33 = 0x7F040105;

        public static final int dp_330 = 0x7F040106;

        public static final int dp_331 = 0x7F040107;

        public static final int dp_332 = 0x7F040108;

        public static final int dp_333 = 0x7F040109;

        public static final int dp_334 = 0x7F04010A;

        public static final int dp_335 = 0x7F04010B;

        public static final int dp_336 = 0x7F04010C;

        public static final int dp_337 = 0x7F04010D;

        public static final int dp_338 = 0x7F04010E;

        public static final int dp_339 = 0x7F04010F;

        public static final int dp_34 = 0x7F040110;

        public static final int dp_340 = 0x7F040111;

        public static final int dp_341 = 0x7F040112;

        public static final int dp_342 = 0x7F040113;

        public static final int dp_343 = 0x7F040114;

        public static final int dp_344 = 0x7F040115;

        public static final int dp_345 = 0x7F040116;

        public static final int dp_346 = 0x7F040117;

        public static final int dp_347 = 0x7F040118;

        public static final int dp_348 = 0x7F040119;

        public static final int dp_349 = 0x7F04011A;

        public static final int dp_35 = 0x7F04011B;

        public static final int dp_350 = 0x7F04011C;

        public static final int dp_351 = 0x7F04011D;

        public static final int dp_352 = 0x7F04011E;

        public static final int dp_353 = 0x7F04011F;

        public static final int dp_354 = 0x7F040120;

        public static final int dp_355 = 0x7F040121;

        public static final int dp_356 = 0x7F040122;

        public static final int dp_357 = 0x7F040123;

        public static final int dp_358 = 0x7F040124;

        public static final int dp_359 = 0x7F040125;

        public static final int dp_36 = 0x7F040126;

        public static final int dp_360 = 0x7F040127;

        public static final int dp_365 = 0x7F040128;

        public static final int dp_37 = 0x7F040129;

        public static final int dp_370 = 0x7F04012A;

        public static final int dp_38 = 0x7F04012B;

        public static final int dp_380 = 0x7F04012C;

        public static final int dp_39 = 0x7F04012D;

        public static final int dp_3_5 = 0x7F04012E;

        public static final int dp_4 = 0x7F04012F;

        public static final int dp_40 = 0x7F040130;

        public static final int dp_400 = 0x7F040131;

        public static final int dp_41 = 0x7F040132;

        public static final int dp_410 = 0x7F040133;

        public static final int dp_42 = 0x7F040134;

        public static final int dp_422 = 0x7F040135;

        public static final int dp_43 = 0x7F040136;

        public static final int dp_44 = 0x7F040137;

        public static final int dp_45 = 0x7F040138;

        public static final int dp_46 = 0x7F040139;

        public static final int dp_47 = 0x7F04013A;

        public static final int dp_472 = 0x7F04013B;

        public static final int dp_48 = 0x7F04013C;

        public static final int dp_49 = 0x7F04013D;

        public static final int dp_4_5 = 0x7F04013E;

        public static final int dp_5 = 0x7F04013F;

        public static final int dp_50 = 0x7F040140;

        public static final int dp_500 = 0x7F040141;

        public static final int dp_51 = 0x7F040142;

        public static final int dp_52 = 0x7F040143;

        public static final int dp_53 = 0x7F040144;

        public static final int dp_54 = 0x7F040145;

        public static final int dp_55 = 0x7F040146;

        public static final int dp_56 = 0x7F040147;

        public static final int dp_57 = 0x7F040148;

        public static final int dp_58 = 0x7F040149;

        public static final int dp_59 = 0x7F04014A;

        public static final int dp_6 = 0x7F04014B;

        public static final int dp_60 = 0x7F04014C;

        public static final int dp_600 = 0x7F04014D;

        public static final int dp_61 = 0x7F04014E;

        public static final int dp_62 = 0x7F04014F;

        public static final int dp_63 = 0x7F040150;

        public static final int dp_64 = 0x7F040151;

        public static final int dp_640 = 0x7F040152;

        public static final int dp_65 = 0x7F040153;

        public static final int dp_66 = 0x7F040154;

        public static final int dp_67 = 0x7F040155;

        public static final int dp_68 = 0x7F040156;

        public static final int dp_69 = 0x7F040157;

        public static final int dp_7 = 0x7F040158;

        public static final int dp_70 = 0x7F040159;

        public static final int dp_71 = 0x7F04015A;

        public static final int dp_72 = 0x7F04015B;

        public static final int dp_720 = 0x7F04015C;

        public static final int dp_73 = 0x7F04015D;

        public static final int dp_74 = 0x7F04015E;

        public static final int dp_75 = 0x7F04015F;

        public static final int dp_76 = 0x7F040160;

        public static final int dp_77 = 0x7F040161;

        public static final int dp_78 = 0x7F040162;

        public static final int dp_79 = 0x7F040163;

        public static final int dp_8 = 0x7F040164;

        public static final int dp_80 = 0x7F040165;

        public static final int dp_81 = 0x7F040166;

        public static final int dp_82 = 0x7F040167;

        public static final int dp_83 = 0x7F040168;

        public static final int dp_84 = 0x7F040169;

        public static final int dp_85 = 0x7F04016A;

        public static final int dp_86 = 0x7F04016B;

        public static final int dp_87 = 0x7F04016C;

        public static final int dp_88 = 0x7F04016D;

        public static final int dp_89 = 0x7F04016E;

        public static final int dp_9 = 0x7F04016F;

        public static final int dp_90 = 0x7F040170;

        public static final int dp_91 = 0x7F040171;

        public static final int dp_92 = 0x7F040172;

        public static final int dp_93 = 0x7F040173;

        public static final int dp_94 = 0x7F040174;

        public static final int dp_95 = 0x7F040175;

        public static final int dp_96 = 0x7F040176;

        public static final int dp_97 = 0x7F040177;

        public static final int dp_98 = 0x7F040178;

        public static final int dp_99 = 0x7F040179;

        public static final int dp_m_1 = 0x7F04017A;

        public static final int dp_m_10 = 0x7F04017B;

        public static final int dp_m_12 = 0x7F04017C;

        public static final int dp_m_2 = 0x7F04017D;

        public static final int dp_m_20 = 0x7F04017E;

        public static final int dp_m_30 = 0x7F04017F;

        public static final int dp_m_5 = 0x7F040180;

        public static final int dp_m_60 = 0x7F040181;

        public static final int dp_m_8 = 0x7F040182;

        public static final int float_btn_height = 0x7F040183;

        public static final int float_btn_up_padding = 0x7F040184;

        public static final int float_list_line_height = 0x7F040185;

        public static final int float_marin_padding = 0x7F040186;

        public static final int float_max_font = 0x7F040187;

        public static final int float_min_font = 0x7F040188;

        public static final int float_normal_font = 0x7F040189;

        public static final int float_normal_two_font = 0x7F04018A;

        public static final int float_version_padding_top_bottom = 0x7F04018B;

        public static final int float_view_height = 0x7F04018C;

        public static final int text_list_control_font = 0x7F04018D;

        public static final int text_list_font = 0x7F04018E;
    }

    public static final class drawable {
        private drawable() {}

        public static final int ali_pay = 0x7F050001;

        public static final int bg = 0x7F050002;

        public static final int bg_level = 0x7F050003;

        public static final int chose = 0x7F050004;

        public static final int client_float_1 = 0x7F050005;

        public static final int delete = 0x7F050006;

        public static final int dkw_boxicon = 0x7F050007;

        public static final int dkw_button_background_01 = 0x7F050008;

        public static final int dkw_button_background_02 = 0x7F050009;

        public static final int dkw_button_code_01 = 0x7F05000A;

        public static final int dkw_close_eye = 0x7F05000B;

        public static final int dkw_down = 0x7F05000C;

        public static final int dkw_edittext_round_background = 0x7F05000D;

        public static final int dkw_exit_window_bg = 0x7F05000E;

        public static final int dkw_float_bg_left = 0x7F05000F;

        public static final int dkw_float_bg_right = 0x7F050010;

        public static final int dkw_float_hide_view = 0x7F050011;

        public static final int dkw_float_hide_view_left = 0x7F050012;

        public static final int dkw_float_hide_view_right = 0x7F050013;

        public static final int dkw_float_view = 0x7F050014;

        public static final int dkw_icon = 0x7F050015;

        public static final int dkw_layout_bg = 0x7F050016;

        public static final int dkw_loading = 0x7F050017;

        public static final int dkw_loagin_verify_code = 0x7F050018;

        public static final int dkw_login_activity_background = 0x7F050019;

        public static final int dkw_login_background = 0x7F05001A;

        public static final int dkw_login_btn_background = 0x7F05001B;

        public static final int dkw_login_password = 0x7F05001C;

        public static final int dkw_login_user = 0x7F05001D;

        public static final int dkw_logo = 0x7F05001E;

        public static final int dkw_modify_sub_nickname_background = 0x7F05001F;

        public static final int dkw_open_eye = 0x7F050020;

        public static final int dkw_pay_cancamir = 0x7F050021;

        public static final int dkw_pay_cancel = 0x7F050022;

        public static final int dkw_red_circle_bg = 0x7F050023;

        public static final int dkw_regiest_test = 0x7F050024;

        public static final int dkw_return = 0x7F050025;

        public static final int dkw_right = 0x7F050026;

        public static final int dkw_taost_dialog = 0x7F050027;

        public static final int dkw_up = 0x7F050028;

        public static final int el_bg_identity_no = 0x7F050029;

        public static final int el_bg_identity_yes = 0x7F05002A;

        public static final int el_bg_pc_btn_empty = 0x7F05002B;

        public static final int el_bg_pc_btn_fill = 0x7F05002C;

        public static final int el_selector_item_bg = 0x7F05002D;

        public static final int el_selector_pc_header_btn = 0x7F05002E;

        public static final int fg = 0x7F05002F;

        public static final int float_body_bg = 0x7F050030;

        public static final int float_close_bg = 0x7F050031;

        public static final int float_foot_bg = 0x7F050032;

        public static final int float_gift_bg = 0x7F050033;

        public static final int float_real_user = 0x7F050034;

        public static final int float_server_bg = 0x7F050035;

        public static final int float_user_bg = 0x7F050036;

        /**
         * 返回键
         */
        public static final int floating_view_back_left = 0x7F050037;

        public static final int game_loading = 0x7F050038;

        public static final int gift_back = 0x7F050039;

        public static final int gift_btn = 0x7F05003A;

        public static final int gm06 = 0x7F05003B;

        public static final int gm07 = 0x7F05003C;

        public static final int gm_bx_el = 0x7F05003D;

        public static final int gm_icon_image = 0x7F05003E;

        public static final int gm_resource_100_lottery = 0x7F05003F;

        public static final int gm_resource_bg = 0x7F050040;

        public static final int gm_resource_bg2 = 0x7F050041;

        public static final int gm_resource_bottom_bg = 0x7F050042;

        public static final int gm_resource_bug = 0x7F050043;

        public static final int gm_resource_bug_right_bg = 0x7F050044;

        public static final int gm_resource_bug_text_bg = 0x7F050045;

        public static final int gm_resource_button_bg = 0x7F050046;

        public static final int gm_resource_button_bg_normal = 0x7F050047;

        public static final int gm_resource_button_bg_selector = 0x7F050048;

        public static final int gm_resource_button_selected = 0x7F050049;

        public static final int gm_resource_button_unselected = 0x7F05004A;

        public static final int gm_resource_chose_bg = 0x7F05004B;

        public static final int gm_resource_cjsc = 0x7F05004C;

        public static final int gm_resource_cjzp_bg = 0x7F05004D;

        public static final int gm_resource_close_button = 0x7F05004E;

        public static final int gm_resource_flzp_title_img = 0x7F05004F;

        public static final int gm_resource_item_bg = 0x7F050050;

        public static final int gm_resource_key = 0x7F050051;

        public static final int gm_resource_key_bg = 0x7F050052;

        public static final int gm_resource_lottery_bg = 0x7F050053;

        public static final int gm_resource_lottery_center_bg2 = 0x7F050054;

        public static final int gm_resource_page_button_selected = 0x7F050055;

        public static final int gm_resource_page_button_unselected = 0x7F050056;

        public static final int gm_resource_pointer = 0x7F050057;

        public static final int gm_resource_super_cjzp_bg = 0x7F050058;

        public static final int gm_resource_super_lottery_bg = 0x7F050059;

        public static final int gm_resource_title_button = 0x7F05005A;

        public static final int gm_resource_tqzzk = 0x7F05005B;

        public static final int gm_shape_luck_item_bg = 0x7F05005C;

        public static final int gm_shape_luck_toptitle_bg = 0x7F05005D;

        public static final int gm_shape_text_bg = 0x7F05005E;

        public static final int gm_shape_white = 0x7F05005F;

        public static final int gm_store_128_128_selected = 0x7F050060;

        public static final int gm_store_add = 0x7F050061;

        public static final int gm_store_bg = 0x7F050062;

        public static final int gm_store_blue_luck = 0x7F050063;

        public static final int gm_store_box = 0x7F050064;

        public static final int gm_store_box1 = 0x7F050065;

        public static final int gm_store_box3 = 0x7F050066;

        public static final int gm_store_button = 0x7F050067;

        public static final int gm_store_button_enable = 0x7F050068;

        public static final int gm_store_cancel = 0x7F050069;

        public static final int gm_store_chose_porp = 0x7F05006A;

        public static final int gm_store_close = 0x7F05006B;

        public static final int gm_store_code_bg = 0x7F05006C;

        public static final int gm_store_common_button_checked = 0x7F05006D;

        public static final int gm_store_common_button_unchecked = 0x7F05006E;

        public static final int gm_store_dialog_common_bg = 0x7F05006F;

        public static final int gm_store_dialog_content_btn = 0x7F050070;

        public static final int gm_store_dialog_content_itembg = 0x7F050071;

        public static final int gm_store_dialog_content_titlebg = 0x7F050072;

        public static final int gm_store_dialog_contentbg = 0x7F050073;

        public static final int gm_store_down_arrow_checked = 0x7F050074;

        public static final int gm_store_down_arrow_unchecked = 0x7F050075;

        public static final int gm_store_get_button_bg = 0x7F050076;

        public static final int gm_store_lchl_selected = 0x7F050077;

        public static final int gm_store_left_button_bg = 0x7F050078;

        public static final int gm_store_left_line = 0x7F050079;

        public static final int gm_store_line = 0x7F05007A;

        public static final int gm_store_line_title_bg = 0x7F05007B;

        public static final int gm_store_pay_button_bg = 0x7F05007C;

        public static final int gm_store_por_line = 0x7F05007D;

        public static final int gm_store_port_button_bg = 0x7F05007E;

        public static final int gm_store_proait_button_checked = 0x7F05007F;

        public static final int gm_store_proait_button_unchecked = 0x7F050080;

        public static final int gm_store_prop_bg = 0x7F050081;

        public static final int gm_store_prop_normal_bg = 0x7F050082;

        public static final int gm_store_rect_bg = 0x7F050083;

        public static final int gm_store_rect_bg2 = 0x7F050084;

        public static final int gm_store_red_point = 0x7F050085;

        public static final int gm_store_right_line = 0x7F050086;

        public static final int gm_store_sure = 0x7F050087;

        public static final int gm_store_title = 0x7F050088;

        public static final int gm_store_vip_center_bg = 0x7F050089;

        public static final int gm_store_vip_item_bg = 0x7F05008A;

        public static final int gm_store_wxsc_0 = 0x7F05008B;

        public static final int gm_store_wxsc_1 = 0x7F05008C;

        public static final int gm_store_wxsc_2 = 0x7F05008D;

        public static final int gm_store_wxsc_3 = 0x7F05008E;

        public static final int gm_store_wxsc_4 = 0x7F05008F;

        public static final int gm_store_wxsc_5 = 0x7F050090;

        public static final int gm_store_wxsc_add = 0x7F050091;

        public static final int gm_store_wxsc_add_bg = 0x7F050092;

        public static final int gm_store_wxsc_add_logo = 0x7F050093;

        public static final int gm_store_wxsc_dialog_bg = 0x7F050094;

        public static final int gm_store_wxsc_dialog_close = 0x7F050095;

        public static final int gm_store_wxsc_item_bg = 0x7F050096;

        public static final int gm_store_wxsc_klq = 0x7F050097;

        public static final int gm_store_wxsc_lj_logo = 0x7F050098;

        public static final int gm_store_wxsc_progress_bg = 0x7F050099;

        public static final int gm_store_wxsc_wdc = 0x7F05009A;

        public static final int gm_store_wxsc_ylq2 = 0x7F05009B;

        public static final int gm_store_xglb_bg = 0x7F05009C;

        public static final int gm_store_xglb_desc_bg = 0x7F05009D;

        public static final int gm_store_xglb_tea = 0x7F05009E;

        public static final int gm_store_xslb_item_bg = 0x7F05009F;

        public static final int gm_super_discount_bg = 0x7F0500A0;

        public static final int gm_super_discount_bg2 = 0x7F0500A1;

        public static final int gm_super_discount_common_button_checked = 0x7F0500A2;

        public static final int gm_super_discount_common_button_unchecked = 0x7F0500A3;

        public static final int gm_super_discount_dropdown_chose = 0x7F0500A4;

        public static final int gm_super_discount_dropdown_normal = 0x7F0500A5;

        public static final int guang = 0x7F0500A6;

        public static final int ic_cancel_black_24dp = 0x7F0500A7;

        public static final int ic_launcher = 0x7F0500A8;

        public static final int ic_launcher_background = 0x7F0500A9;

        public static final int ic_launcher_foreground = 0x7F0500AA;

        public static final int icon = 0x7F0500AB;

        public static final int loading = 0x7F0500AC;

        public static final int modify_sub_user_name = 0x7F0500AD;

        public static final int mytoast = 0x7F0500AE;

        public static final int personal_center = 0x7F0500AF;

        public static final int pop_background = 0x7F0500B0;

        public static final int port_gm_resource_back = 0x7F0500B1;

        public static final int port_gm_resource_bg = 0x7F0500B2;

        public static final int port_gm_resource_button_selected = 0x7F0500B3;

        public static final int port_gm_resource_button_unselected = 0x7F0500B4;

        public static final int port_gm_resource_cjzp_progress = 0x7F0500B5;

        public static final int port_gm_resource_cjzp_progress_normal = 0x7F0500B6;

        public static final int port_gm_resource_item_button_bg_selector = 0x7F0500B7;

        public static final int port_gm_resource_title_button = 0x7F0500B8;

        public static final int port_gm_resource_top_button_bg = 0x7F0500B9;

        public static final int port_gm_resource_top_button_selected = 0x7F0500BA;

        public static final int port_gm_resource_top_button_selected_ = 0x7F0500BB;

        public static final int port_gm_resource_top_button_unselected = 0x7F0500BC;

        public static final int port_gm_resource_zyg_bg = 0x7F0500BD;

        public static final int port_gm_resource_zyg_item_bg = 0x7F0500BE;

        public static final int port_gm_resource_zyg_left_bg = 0x7F0500BF;

        public static final int port_gm_resource_zyg_right_bg = 0x7F0500C0;

        public static final int port_gm_resource_zztq_item_bg = 0x7F0500C1;

        public static final int port_gm_resource_zztq_item_line = 0x7F0500C2;

        public static final int port_gm_resource_zztq_item_porp = 0x7F0500C3;

        public static final int port_gm_store_128_title_selected = 0x7F0500C4;

        public static final int port_gm_store_128_title_unselected = 0x7F0500C5;

        public static final int port_gm_store_bg = 0x7F0500C6;

        public static final int port_gm_store_bg2 = 0x7F0500C7;

        public static final int port_gm_store_bg3 = 0x7F0500C8;

        public static final int port_gm_store_botton_normal = 0x7F0500C9;

        public static final int port_gm_store_button = 0x7F0500CA;

        public static final int port_gm_store_button_bg = 0x7F0500CB;

        public static final int port_gm_store_center_fort_bg = 0x7F0500CC;

        public static final int port_gm_store_close = 0x7F0500CD;

        public static final int port_gm_store_common_button_checked = 0x7F0500CE;

        public static final int port_gm_store_common_button_unchecked = 0x7F0500CF;

        public static final int port_gm_store_jrfl_bg = 0x7F0500D0;

        public static final int port_gm_store_lchl_item_bg = 0x7F0500D1;

        public static final int port_gm_store_left_item_bg = 0x7F0500D2;

        public static final int port_gm_store_left_item_checked = 0x7F0500D3;

        public static final int port_gm_store_left_item_unchecked = 0x7F0500D4;

        public static final int port_gm_store_small_bg = 0x7F0500D5;

        public static final int port_gm_store_top_button_bg = 0x7F0500D6;

        public static final int port_gm_store_ttlfl_tab_bg = 0x7F0500D7;

        public static final int port_gm_store_ttlfl_tab_button_bg_selector = 0x7F0500D8;

        public static final int port_gm_store_ttlfl_tab_button_chose = 0x7F0500D9;

        public static final int port_gm_store_ttlfl_tab_button_normal = 0x7F0500DA;

        public static final int port_gm_store_ttlfl_tab_button_text_color_selector = 0x7F0500DB;

        public static final int port_gm_store_video_bg = 0x7F0500DC;

        public static final int port_gm_store_wxsc_bg = 0x7F0500DD;

        public static final int port_gm_store_xglb_item_bg = 0x7F0500DE;

        public static final int port_gm_store_xslb_item_bg = 0x7F0500DF;

        public static final int port_gm_super_discount_common_button_checked = 0x7F0500E0;

        public static final int port_gm_super_discount_common_button_unchecked = 0x7F0500E1;

        public static final int port_gm_super_discount_top_button_bg = 0x7F0500E2;

        public static final int ppx_ic_arrow_right_gray = 0x7F0500E3;

        public static final int ppx_ic_personal_change_pwd = 0x7F0500E4;

        public static final int ppx_ic_personal_gift = 0x7F0500E5;

        public static final int ppx_ic_personal_msg = 0x7F0500E6;

        public static final int ppx_ic_personal_open_app = 0x7F0500E7;

        public static final int ppx_ic_personal_phone = 0x7F0500E8;

        public static final int ppx_ic_personal_real_info = 0x7F0500E9;

        public static final int ppx_ic_personal_server_qq = 0x7F0500EA;

        public static final int ppx_ic_personal_server_wx = 0x7F0500EB;

        public static final int ppx_ic_personal_service = 0x7F0500EC;

        public static final int ppx_ic_personal_sub_account = 0x7F0500ED;

        public static final int ppx_ic_personal_switch_float_btn = 0x7F0500EE;

        public static final int ppx_ic_personal_vip = 0x7F0500EF;

        public static final int ppx_ic_red_dot = 0x7F0500F0;

        public static final int progress_vertical = 0x7F0500F1;

        public static final int progressbar = 0x7F0500F2;

        public static final int progressbar_wxsc = 0x7F0500F3;

        public static final int qk_game_load01 = 0x7F0500F4;

        public static final int qk_game_load02 = 0x7F0500F5;

        public static final int qk_game_load03 = 0x7F0500F6;

        public static final int qk_game_load04 = 0x7F0500F7;

        public static final int qk_game_load05 = 0x7F0500F8;

        public static final int qk_game_load06 = 0x7F0500F9;

        public static final int qk_game_load07 = 0x7F0500FA;

        public static final int qk_game_load08 = 0x7F0500FB;

        public static final int qk_game_loadbg = 0x7F0500FC;

        public static final int qk_game_loading = 0x7F0500FD;

        public static final int real_list = 0x7F0500FE;

        public static final int recharge_unchecked = 0x7F0500FF;

        public static final int register_selection = 0x7F050100;

        public static final int shape_main = 0x7F050101;

        public static final int sign_close = 0x7F050102;

        public static final int timg = 0x7F050103;

        public static final int un_cjose = 0x7F050104;

        public static final int user_center_background = 0x7F050105;

        public static final int user_center_gift = 0x7F050106;

        public static final int user_center_ivimage = 0x7F050107;

        public static final int user_center_vip = 0x7F050108;

        public static final int wancms_fanli_left_img = 0x7F050109;

        public static final int wancms_fanli_right_img = 0x7F05010A;

        public static final int wancms_fload = 0x7F05010B;

        public static final int wancms_fload_left = 0x7F05010C;

        public static final int wancms_fload_right = 0x7F05010D;

        public static final int wancms_float_bbs_bg = 0x7F05010E;

        public static final int wancms_float_body_bg = 0x7F05010F;

        public static final int wancms_float_foot_bg = 0x7F050110;

        public static final int wancms_float_gift_bg = 0x7F050111;

        public static final int wancms_float_ic_action_cancel = 0x7F050112;

        public static final int wancms_float_ic_action_cancel1 = 0x7F050113;

        public static final int wancms_float_ic_back = 0x7F050114;

        public static final int wancms_float_logout_bg = 0x7F050115;

        public static final int wancms_float_more_bg = 0x7F050116;

        public static final int wancms_float_server_bg = 0x7F050117;

        public static final int wancms_float_user_bg = 0x7F050118;

        public static final int wancms_floating_view_back_left = 0x7F050119;

        public static final int wancms_gone_float = 0x7F05011A;

        public static final int wancms_kefu = 0x7F05011B;

        public static final int wancms_red_point = 0x7F05011C;

        public static final int wx = 0x7F05011D;

        public static final int wx_pay = 0x7F05011E;

        public static final int zc_box_privacy = 0x7F05011F;

        public static final int zyg_gridview_item_bg = 0x7F050120;
    }

    public static final class id {
        private id() {}

        public static final int ali_box = 0x7F060000;

        public static final int ali_image = 0x7F060001;

        public static final int btn_add_sub_user = 0x7F060002;

        public static final int btn_box_download = 0x7F060003;

        public static final int btn_box_login = 0x7F060004;

        public static final int btn_cancel = 0x7F060005;

        public static final int btn_change_user = 0x7F060006;

        public static final int btn_connect_error = 0x7F060007;

        public static final int btn_contact_kefu = 0x7F060008;

        public static final int btn_float_hide = 0x7F060009;

        public static final int btn_forget_password = 0x7F06000A;

        public static final int btn_forget_password_verification_code = 0x7F06000B;

        public static final int btn_get_verification_code = 0x7F06000C;

        public static final int btn_global_pop = 0x7F06000D;

        public static final int btn_goto_change_password = 0x7F06000E;

        public static final int btn_goto_phone_regist = 0x7F06000F;

        public static final int btn_kefu_return = 0x7F060010;

        public static final int btn_login = 0x7F060011;

        public static final int btn_ok = 0x7F060012;

        public static final int btn_one_ = 0x7F060013;

        public static final int btn_pay = 0x7F060014;

        public static final int btn_phone_regist = 0x7F060015;

        public static final int btn_real_name = 0x7F060016;

        public static final int btn_real_name_return_to_login = 0x7F060017;

        public static final int btn_regist_return_login = 0x7F060018;

        public static final int btn_return = 0x7F060019;

        public static final int btn_return_login = 0x7F06001A;

        public static final int btn_return_sub_users = 0x7F06001B;

        public static final int btn_return_to_login = 0x7F06001C;

        public static final int btn_skip_real_name = 0x7F06001D;

        public static final int btn_wv_ok = 0x7F06001E;

        public static final int btn_wxdc = 0x7F06001F;

        public static final int btn_xglb = 0x7F060020;

        public static final int btn_xslib = 0x7F060021;

        public static final int btn_zzlb = 0x7F060022;

        public static final int buton_isbuy = 0x7F060023;

        public static final int cb_read = 0x7F060024;

        public static final int center_text = 0x7F060025;

        public static final int cjzp_img_lq = 0x7F060026;

        public static final int cjzp_turntable_num = 0x7F060027;

        public static final int cl_add_sub_user = 0x7F060028;

        public static final int cl_forget_password = 0x7F060029;

        public static final int cl_kefu = 0x7F06002A;

        public static final int cl_login = 0x7F06002B;

        public static final int cl_phone_regist = 0x7F06002C;

        public static final int cl_real_name = 0x7F06002D;

        public static final int cl_sub_user = 0x7F06002E;

        public static final int dialog_cancel = 0x7F06002F;

        public static final int dialog_confirm = 0x7F060030;

        public static final int dialog_determine = 0x7F060031;

        public static final int dkw_login = 0x7F060032;

        public static final int zalrator_text = 0x7F060033;

        public static final int et_add_sub_user = 0x7F060034;

        public static final int et_card_id = 0x7F060035;

        public static final int et_forget_password_phone = 0x7F060036;

        public static final int et_forget_password_verification_code = 0x7F060037;

        public static final int et_money = 0x7F060038;

        public static final int et_new_password = 0x7F060039;

        public static final int et_password = 0x7F06003A;

        public static final int et_real_name = 0x7F06003B;

        public static final int et_regist_password = 0x7F06003C;

        public static final int et_regist_phone = 0x7F06003D;

        public static final int et_regist_verification_code = 0x7F06003E;

        public static final int et_username = 0x7F06003F;

        public static final int fl_login = 0x7F060040;

        public static final int float_fanli = 0x7F060041;

        public static final int float_fanli1 = 0x7F060042;

        public static final int float_item_gift_lay = 0x7F060043;

        public static final int float_item_id = 0x7F060044;

        public static final int float_item_logout_lay = 0x7F060045;

        public static final int float_item_server_lay = 0x7F060046;

        public static final int float_item_user_lay = 0x7F060047;

        public static final int game_main_view = 0x7F060048;

        public static final int gift_btn = 0x7F060049;

        public static final int gift_title = 0x7F06004A;

        public static final int giftgridView = 0x7F06004B;

        public static final int glob_colse = 0x7F06004C;

        public static final int global_pop_gridview = 0x7F06004D;

        public static final int gm_bg = 0x7F06004E;

        public static final int gm_cj_gm = 0x7F06004F;

        public static final int gm_framelayout_xs = 0x7F060050;

        public static final int gm_framelayout_zz = 0x7F060051;

        public static final int gm_img_fe_Text = 0x7F060052;

        public static final int gm_img_fe_dt = 0x7F060053;

        public static final int gm_item_view = 0x7F060054;

        public static final int gm_l_cjzp_linerlayout = 0x7F060055;

        public static final int gm_l_flzp_linerlayout = 0x7F060056;

        public static final int gm_l_zyg_linerlayout = 0x7F060057;

        public static final int gm_l_zztq_linerlayout = 0x7F060058;

        public static final int gm_layout_cjjg_ = 0x7F060059;

        public static final int gm_layout_cjzp_ = 0x7F06005A;

        public static final int gm_layout_cs_ = 0x7F06005B;

        public static final int gm_layout_flzp_ = 0x7F06005C;

        public static final int gm_limit_button = 0x7F06005D;

        public static final int gm_list_listview = 0x7F06005E;

        public static final int gm_mflb_right = 0x7F06005F;

        public static final int gm_pieView = 0x7F060060;

        public static final int gm_resource_bg = 0x7F060061;

        public static final int gm_resource_big_bg = 0x7F060062;

        public static final int gm_resource_box = 0x7F060063;

        public static final int gm_resource_bug_desc = 0x7F060064;

        public static final int gm_resource_bug_key_num = 0x7F060065;

        public static final int gm_resource_bug_title = 0x7F060066;

        public static final int gm_resource_button_left = 0x7F060067;

        public static final int gm_resource_button_oneKey = 0x7F060068;

        public static final int gm_resource_button_right = 0x7F060069;

        public static final int gm_resource_chose_desc = 0x7F06006A;

        public static final int gm_resource_chose_desc2 = 0x7F06006B;

        public static final int gm_resource_chose_icon = 0x7F06006C;

        public static final int gm_resource_chose_title = 0x7F06006D;

        public static final int gm_resource_chose_zyg_grid1 = 0x7F06006E;

        public static final int gm_resource_chose_zyg_grid2 = 0x7F06006F;

        public static final int gm_resource_chose_zyg_title1 = 0x7F060070;

        public static final int gm_resource_chose_zyg_title2 = 0x7F060071;

        public static final int gm_resource_cjsc = 0x7F060072;

        public static final int gm_resource_cjzp_bg = 0x7F060073;

        public static final int gm_resource_cjzp_bottom_desc = 0x7F060074;

        public static final int gm_resource_cjzp_button = 0x7F060075;

        public static final int gm_resource_cjzp_desc = 0x7F060076;

        public static final int gm_resource_cjzp_item_icon = 0x7F060077;

        public static final int gm_resource_cjzp_item_num = 0x7F060078;

        public static final int gm_resource_cjzp_key_num = 0x7F060079;

        public static final int gm_resource_cjzp_one_button = 0x7F06007A;

        public static final int gm_resource_cjzp_title = 0x7F06007B;

        public static final int gm_resource_close = 0x7F06007C;

        public static final int gm_resource_five_cjzp_button = 0x7F06007D;

        public static final int gm_resource_five_dj_button = 0x7F06007E;

        public static final int gm_resource_five_dj_button_cjzp = 0x7F06007F;

        public static final int gm_resource_five_flzp_button = 0x7F060080;

        public static final int gm_resource_five_wlj_button = 0x7F060081;

        public static final int gm_resource_five_wlj_button_cjzp = 0x7F060082;

        public static final int gm_resource_flzp_bottom_desc = 0x7F060083;

        public static final int gm_resource_flzp_button = 0x7F060084;

        public static final int gm_resource_flzp_button_ = 0x7F060085;

        public static final int gm_resource_flzp_desc = 0x7F060086;

        public static final int gm_resource_flzp_key_num = 0x7F060087;

        public static final int gm_resource_flzp_one_button = 0x7F060088;

        public static final int gm_resource_flzp_title = 0x7F060089;

        public static final int gm_resource_flzp_title_img = 0x7F06008A;

        public static final int gm_resource_layout_cjzp = 0x7F06008B;

        public static final int gm_resource_layout_flzp = 0x7F06008C;

        public static final int gm_resource_layout_zyg = 0x7F06008D;

        public static final int gm_resource_layout_zztq = 0x7F06008E;

        public static final int gm_resource_linear_button = 0x7F06008F;

        public static final int gm_resource_linear_button_2 = 0x7F060090;

        public static final int gm_resource_linear_button_3 = 0x7F060091;

        public static final int gm_resource_linear_button_4 = 0x7F060092;

        public static final int gm_resource_linear_button_5 = 0x7F060093;

        public static final int gm_resource_linear_button_6 = 0x7F060094;

        public static final int gm_resource_lottery_bg = 0x7F060095;

        public static final int gm_resource_title = 0x7F060096;

        public static final int gm_resource_version = 0x7F060097;

        public static final int gm_resource_zyg_button = 0x7F060098;

        public static final int gm_resource_zyg_button_ = 0x7F060099;

        public static final int gm_resource_zyg_desc = 0x7F06009A;

        public static final int gm_resource_zyg_time = 0x7F06009B;

        public static final int gm_resource_zztq_button = 0x7F06009C;

        public static final int gm_resource_zztq_desc = 0x7F06009D;

        public static final int gm_resource_zztq_ll = 0x7F06009E;

        public static final int gm_resources_isopen = 0x7F06009F;

        public static final int gm_sponse_button = 0x7F0600A0;

        public static final int gm_sponsegift_button = 0x7F0600A1;

        public static final int gm_store_1 = 0x7F0600A2;

        public static final int gm_store_2 = 0x7F0600A3;

        public static final int gm_store_3 = 0x7F0600A4;

        public static final int gm_store_4 = 0x7F0600A5;

        public static final int gm_store_bg = 0x7F0600A6;

        public static final int gm_store_bug_button = 0x7F0600A7;

        public static final int gm_store_bug_key_num = 0x7F0600A8;

        public static final int gm_store_bug_right_cjzp_desc = 0x7F0600A9;

        public static final int gm_store_bug_right_desc = 0x7F0600AA;

        public static final int gm_store_bug_right_grid = 0x7F0600AB;

        public static final int gm_store_bug_right_send = 0x7F0600AC;

        public static final int gm_store_bug_right_title = 0x7F0600AD;

        public static final int gm_store_close = 0x7F0600AE;

        public static final int gm_store_common_fr = 0x7F0600AF;

        public static final int gm_store_common_red_point = 0x7F0600B0;

        public static final int gm_store_common_text = 0x7F0600B1;

        public static final int gm_store_common_xs_text = 0x7F0600B2;

        public static final int gm_store_day_button = 0x7F0600B3;

        public static final int gm_store_layout_bug = 0x7F0600B4;

        public static final int gm_store_layout_vip = 0x7F0600B5;

        public static final int gm_store_layout_xslb = 0x7F0600B6;

        public static final int gm_store_left_button_group = 0x7F0600B7;

        public static final int gm_store_rect_bg = 0x7F0600B8;

        public static final int gm_store_scrollview = 0x7F0600B9;

        public static final int gm_store_version = 0x7F0600BA;

        public static final int gm_store_vip_center_bg = 0x7F0600BB;

        public static final int gm_store_wxsc_lj_logo = 0x7F0600BC;

        public static final int gm_store_wxsc_wdc_img = 0x7F0600BD;

        public static final int gm_store_xglb_desc_bg = 0x7F0600BE;

        public static final int gm_store_xslb_red_point = 0x7F0600BF;

        public static final int gm_store_xslb_red_point_cjzp = 0x7F0600C0;

        public static final int gm_text_cj = 0x7F0600C1;

        public static final int gm_title = 0x7F0600C2;

        public static final int gm_xs_top_text = 0x7F0600C3;

        public static final int gm_zp = 0x7F0600C4;

        public static final int gm_zp_zx = 0x7F0600C5;

        public static final int gm_zyg_elft_bg = 0x7F0600C6;

        public static final int gm_zyg_gridview = 0x7F0600C7;

        public static final int gm_zyg_layout = 0x7F0600C8;

        public static final int gm_zyg_layout_02 = 0x7F0600C9;

        public static final int gm_zyg_layout_mragment = 0x7F0600CA;

        public static final int gm_zz_top_text = 0x7F0600CB;

        public static final int gm_zzlb_item_desc = 0x7F0600CC;

        public static final int gm_zzlb_item_icon = 0x7F0600CD;

        public static final int gm_zzlb_item_num = 0x7F0600CE;

        public static final int gm_zzlb_item_title = 0x7F0600CF;

        public static final int horizontaGridView = 0x7F0600D0;

        public static final int img_auto_login_loading = 0x7F0600D1;

        public static final int img_bottom = 0x7F0600D2;

        public static final int img_cancel = 0x7F0600D3;

        public static final int img_close = 0x7F0600D4;

        public static final int img_delete_username = 0x7F0600D5;

        public static final int img_float = 0x7F0600D6;

        public static final int img_icon = 0x7F0600D7;

        public static final int img_loading = 0x7F0600D8;

        public static final int img_modify_nickname = 0x7F0600D9;

        public static final int img_pay_return = 0x7F0600DA;

        public static final int img_show_password = 0x7F0600DB;

        public static final int img_show_user_list = 0x7F0600DC;

        public static final int img_wxsc_add_count = 0x7F0600DD;

        public static final int imgview_isnull = 0x7F0600DE;

        public static final int imgview_isnullTOW = 0x7F0600DF;

        public static final int item_1 = 0x7F0600E0;

        public static final int item_1_bg = 0x7F0600E1;

        public static final int item_1_icon = 0x7F0600E2;

        public static final int item_1_logo = 0x7F0600E3;

        public static final int item_2 = 0x7F0600E4;

        public static final int item_2_bg = 0x7F0600E5;

        public static final int item_2_icon = 0x7F0600E6;

        public static final int item_2_logo = 0x7F0600E7;

        public static final int item_3 = 0x7F0600E8;

        public static final int item_3_bg = 0x7F0600E9;

        public static final int item_3_icon = 0x7F0600EA;

        public static final int item_3_logo = 0x7F0600EB;

        public static final int item_4 = 0x7F0600EC;

        public static final int item_4_bg = 0x7F0600ED;

        public static final int item_4_icon = 0x7F0600EE;

        public static final int item_4_logo = 0x7F0600EF;

        public static final int item_img = 0x7F0600F0;

        public static final int item_jianjie_popt = 0x7F0600F1;

        public static final int item_lay = 0x7F0600F2;

        public static final int item_layout_bg = 0x7F0600F3;

        public static final int item_list = 0x7F0600F4;

        public static final int item_text = 0x7F0600F5;

        public static final int item_title_pop = 0x7F0600F6;

        public static final int iv_float = 0x7F0600F7;

        public static final int iv_new_message = 0x7F0600F8;

        public static final int iv_new_message2 = 0x7F0600F9;

        public static final int layout = 0x7F0600FA;

        public static final int layout_btn = 0x7F0600FB;

        public static final int layout_detail = 0x7F0600FC;

        public static final int layout_sssss = 0x7F0600FD;

        public static final int layout_title = 0x7F0600FE;

        public static final int layout_title_01 = 0x7F0600FF;

        public static final int layout_title_02 = 0x7F060100;

        public static final int layout_ttttt = 0x7F060101;

        public static final int layout_xglb = 0x7F060102;

        public static final int layout_xslb = 0x7F060103;

        public static final int layout_zyg = 0x7F060104;

        public static final int layout_zzlb = 0x7F060105;

        public static final int left_framelayout = 0x7F060106;

        public static final int lin_sent = 0x7F060107;

        public static final int list_on_time = 0x7F060108;

        public static final int ll = 0x7F060109;

        public static final int ll_card_id = 0x7F06010A;

        public static final int ll_download = 0x7F06010B;

        public static final int ll_forget_phone = 0x7F06010C;

        public static final int ll_forget_verification_code = 0x7F06010D;

        public static final int ll_money = 0x7F06010E;

        public static final int ll_new_password = 0x7F06010F;

        public static final int ll_ordinary_login = 0x7F060110;

        public static final int ll_password = 0x7F060111;

        public static final int ll_pay = 0x7F060112;

        public static final int ll_quick = 0x7F060113;

        public static final int ll_real_name = 0x7F060114;

        public static final int ll_regist_password = 0x7F060115;

        public static final int ll_regist_phone = 0x7F060116;

        public static final int ll_regist_verification_code = 0x7F060117;

        public static final int ll_sub_user_explain = 0x7F060118;

        public static final int ll_user_regiest = 0x7F060119;

        public static final int ll_username = 0x7F06011A;

        public static final int lv_sub_user = 0x7F06011B;

        public static final int lv_users = 0x7F06011C;

        public static final int max_progress_cjzp = 0x7F06011D;

        public static final int menu_item = 0x7F06011E;

        public static final int mfdjs_linearlayout = 0x7F06011F;

        public static final int news_view_left = 0x7F060120;

        public static final int news_view_right = 0x7F060121;

        public static final int null_layout = 0x7F060122;

        public static final int orderid_amount = 0x7F060123;

        public static final int orderid_game = 0x7F060124;

        public static final int orderid_list = 0x7F060125;

        public static final int orderid_name = 0x7F060126;

        public static final int orderid_text = 0x7F060127;

        public static final int p_max_min_text = 0x7F060128;

        public static final int pas_new = 0x7F060129;

        public static final int pas_new_again = 0x7F06012A;

        public static final int pas_old = 0x7F06012B;

        public static final int pieview_cjzp_layout = 0x7F06012C;

        public static final int pieview_layout = 0x7F06012D;

        public static final int pop_wxsc_ime_conc = 0x7F06012E;

        public static final int pop_wxsc_qx = 0x7F06012F;

        public static final int port_gm_store_close = 0x7F060130;

        public static final int port_gm_store_closetow = 0x7F060131;

        public static final int port_gm_store_ttlfl_tab = 0x7F060132;

        public static final int port_gm_store_ttlfl_tab_128_button = 0x7F060133;

        public static final int port_gm_store_ttlfl_tab_video_button = 0x7F060134;

        public static final int ppx_iv_grade = 0x7F060135;

        public static final int ppx_iv_head = 0x7F060136;

        public static final int ppx_layout_account = 0x7F060137;

        public static final int ppx_layout_my_gift = 0x7F060138;

        public static final int ppx_layout_nickname = 0x7F060139;

        public static final int ppx_tv_account = 0x7F06013A;

        public static final int ppx_tv_count = 0x7F06013B;

        public static final int ppx_tv_go_coin_balance = 0x7F06013C;

        public static final int ppx_tv_item_charge = 0x7F06013D;

        public static final int ppx_tv_item_rebate = 0x7F06013E;

        public static final int ppx_tv_nickname = 0x7F06013F;

        public static final int propGridView = 0x7F060140;

        public static final int prop_close = 0x7F060141;

        public static final int qk_img_loading = 0x7F060142;

        public static final int qrtq_desc1 = 0x7F060143;

        public static final int qrtq_desc2 = 0x7F060144;

        public static final int qrtq_get_button = 0x7F060145;

        public static final int qrtq_grid = 0x7F060146;

        public static final int qrtq_pay_button = 0x7F060147;

        public static final int qrtq_price = 0x7F060148;

        public static final int qrtq_subtitle = 0x7F060149;

        public static final int qrtq_title = 0x7F06014A;

        public static final int qrtq_top_desc = 0x7F06014B;

        public static final int realname_list_detail = 0x7F06014C;

        public static final int regiest_btn = 0x7F06014D;

        public static final int rel_jianp = 0x7F06014E;

        public static final int relayout_close = 0x7F06014F;

        public static final int reset_password = 0x7F060150;

        public static final int rl_float = 0x7F060151;

        public static final int rl_loading = 0x7F060152;

        public static final int rl_login_activity = 0x7F060153;

        public static final int rl_web = 0x7F060154;

        public static final int rootView = 0x7F060155;

        public static final int root_layout = 0x7F060156;

        public static final int scroView = 0x7F060157;

        public static final int scrollview = 0x7F060158;

        public static final int sp_p_layout_bg = 0x7F060159;

        public static final int sp_p_title_btn_layout = 0x7F06015A;

        public static final int submit = 0x7F06015B;

        public static final int teangxtttttt = 0x7F06015C;

        public static final int textView = 0x7F06015D;

        public static final int text_item_price = 0x7F06015E;

        public static final int text_item_zsqh = 0x7F06015F;

        public static final int text_ljlq = 0x7F060160;

        public static final int text_ljlq_item = 0x7F060161;

        public static final int text_mrlq = 0x7F060162;

        public static final int text_mrlq_item = 0x7F060163;

        public static final int text_reward = 0x7F060164;

        public static final int text_wxsc_count = 0x7F060165;

        public static final int text_xslb = 0x7F060166;

        public static final int text_zzlb = 0x7F060167;

        public static final int title = 0x7F060168;

        public static final int title_zzlb = 0x7F060169;

        public static final int tt = 0x7F06016A;

        public static final int tt2 = 0x7F06016B;

        public static final int ttttttttttttttt = 0x7F06016C;

        public static final int turntable_num = 0x7F06016D;

        public static final int turntable_num_zyg = 0x7F06016E;

        public static final int turntable_zztq_listview = 0x7F06016F;

        public static final int tv = 0x7F060170;

        public static final int tvToast = 0x7F060171;

        public static final int tv_add_sub_text = 0x7F060172;

        public static final int tv_add_sub_user = 0x7F060173;

        public static final int tv_and = 0x7F060174;

        public static final int tv_auto_user = 0x7F060175;

        public static final int tv_contact_kefu = 0x7F060176;

        public static final int tv_contact_kefu_text = 0x7F060177;

        public static final int tv_desc = 0x7F060178;

        public static final int tv_forget_password = 0x7F060179;

        public static final int tv_kefu_phone = 0x7F06017A;

        public static final int tv_kefu_phone_text = 0x7F06017B;

        public static final int tv_loading_text = 0x7F06017C;

        public static final int tv_ordinary_login = 0x7F06017D;

        public static final int tv_pay = 0x7F06017E;

        public static final int tv_privacy_policy = 0x7F06017F;

        public static final int tv_rean_name = 0x7F060180;

        public static final int tv_rean_name_text01 = 0x7F060181;

        public static final int tv_rean_name_text02 = 0x7F060182;

        public static final int tv_return = 0x7F060183;

        public static final int tv_sub_user = 0x7F060184;

        public static final int tv_sub_user_explain = 0x7F060185;

        public static final int tv_user_agreement = 0x7F060186;

        public static final int tv_user_agreement_text = 0x7F060187;

        public static final int tv_user_regiest = 0x7F060188;

        public static final int tv_username = 0x7F060189;

        public static final int tys = 0x7F06018A;

        public static final int tytttttt = 0x7F06018B;

        public static final int update_progress = 0x7F06018C;

        public static final int user_close = 0x7F06018D;

        public static final int user_phone_switch = 0x7F06018E;

        public static final int v_ordinary_login = 0x7F06018F;

        public static final int v_user_regiest = 0x7F060190;

        public static final int vertiacl = 0x7F060191;

        public static final int view_01 = 0x7F060192;

        public static final int view_02 = 0x7F060193;

        public static final int view_liner = 0x7F060194;

        public static final int web = 0x7F060195;

        public static final int wv = 0x7F060196;

        public static final int wv_web = 0x7F060197;

        public static final int wx_box = 0x7F060198;

        public static final int wx_image = 0x7F060199;

        public static final int wxdc_sz_img1 = 0x7F06019A;

        public static final int wxsc_gif = 0x7F06019B;

        public static final int wxsc_grid = 0x7F06019C;

        public static final int wxsc_img_djs = 0x7F06019D;

        public static final int wxsc_item_price = 0x7F06019E;

        public static final int xglb_desc1 = 0x7F06019F;

        public static final int xglb_desc2 = 0x7F0601A0;

        public static final int xglb_desc3 = 0x7F0601A1;

        public static final int xglb_fu_title = 0x7F0601A2;

        public static final int xglb_grid = 0x7F0601A3;

        public static final int xglb_intro = 0x7F0601A4;

        public static final int xglb_list = 0x7F0601A5;

        public static final int xglb_null_layout = 0x7F0601A6;

        public static final int xglb_time = 0x7F0601A7;

        public static final int xglb_title = 0x7F0601A8;

        public static final int xglb_top_desc = 0x7F0601A9;

        public static final int xslb_desc1 = 0x7F0601AA;

        public static final int xslb_desc2 = 0x7F0601AB;

        public static final int xslb_fu_title = 0x7F0601AC;

        public static final int xslb_grid = 0x7F0601AD;

        public static final int xslb_imgview_isnull = 0x7F0601AE;

        public static final int xslb_intro = 0x7F0601AF;

        public static final int xslb_item_bg_1 = 0x7F0601B0;

        public static final int xslb_item_bg_2 = 0x7F0601B1;

        public static final int xslb_item_bg_3 = 0x7F0601B2;

        public static final int xslb_item_bg_4 = 0x7F0601B3;

        public static final int xslb_item_icon_1 = 0x7F0601B4;

        public static final int xslb_item_icon_2 = 0x7F0601B5;

        public static final int xslb_item_icon_3 = 0x7F0601B6;

        public static final int xslb_item_icon_4 = 0x7F0601B7;

        public static final int xslb_item_name_1 = 0x7F0601B8;

        public static final int xslb_item_name_2 = 0x7F0601B9;

        public static final int xslb_item_name_3 = 0x7F0601BA;

        public static final int xslb_item_name_4 = 0x7F0601BB;

        public static final int xslb_item_num_1 = 0x7F0601BC;

        public static final int xslb_item_num_2 = 0x7F0601BD;

        public static final int xslb_item_num_3 = 0x7F0601BE;

        public static final int xslb_item_num_4 = 0x7F0601BF;

        public static final int xslb_item_porp_bg = 0x7F0601C0;

        public static final int xslb_item_porp_icon = 0x7F0601C1;

        public static final int xslb_item_porp_name = 0x7F0601C2;

        public static final int xslb_item_porp_num = 0x7F0601C3;

        public static final int xslb_item_title = 0x7F0601C4;

        public static final int xslb_line = 0x7F0601C5;

        public static final int xslb_pay_button = 0x7F0601C6;

        public static final int xslb_time = 0x7F0601C7;

        public static final int xslb_title = 0x7F0601C8;

        public static final int xslb_title1 = 0x7F0601C9;

        public static final int xslb_top_desc = 0x7F0601CA;

        public static final int xslibgm = 0x7F0601CB;

        public static final int yxtssssss = 0x7F0601CC;

        public static final int zpan = 0x7F0601CD;

        public static final int zxfl_desc1 = 0x7F0601CE;

        public static final int zxfl_desc2 = 0x7F0601CF;

        public static final int zxfl_grid = 0x7F0601D0;

        public static final int zxfl_price = 0x7F0601D1;

        public static final int zxfl_price1 = 0x7F0601D2;

        public static final int zxfl_title = 0x7F0601D3;

        public static final int zxfl_top_desc = 0x7F0601D4;

        public static final int zxfl_top_ll = 0x7F0601D5;

        public static final int zyg_Price = 0x7F0601D6;

        public static final int zyg_img = 0x7F0601D7;

        public static final int zyg_left_listview = 0x7F0601D8;

        public static final int zyg_ljlq_text = 0x7F0601D9;

        public static final int zyg_mrlq_text = 0x7F0601DA;

        public static final int zyg_name = 0x7F0601DB;

        public static final int zygjh_button = 0x7F0601DC;

        public static final int zyglb_time = 0x7F0601DD;

        public static final int zygyjlq_button = 0x7F0601DE;

        public static final int zygyjlq_test_button = 0x7F0601DF;

        public static final int zyl_item_bg = 0x7F0601E0;

        public static final int zz_layout_bg = 0x7F0601E1;

        public static final int zzlb_button = 0x7F0601E2;

        public static final int zzlb_desc1 = 0x7F0601E3;

        public static final int zzlb_desc2 = 0x7F0601E4;

        public static final int zzlb_fu_title = 0x7F0601E5;

        public static final int zzlb_get_button = 0x7F0601E6;

        public static final int zzlb_grid = 0x7F0601E7;

        public static final int zzlb_imgview_isnull = 0x7F0601E8;

        public static final int zzlb_intro = 0x7F0601E9;

        public static final int zzlb_pay_button = 0x7F0601EA;

        public static final int zzlb_subtitle = 0x7F0601EB;

        public static final int zzlb_time = 0x7F0601EC;

        public static final int zzlb_title = 0x7F0601ED;

        public static final int zzlb_top_desc = 0x7F0601EE;

        public static final int zzli_layout = 0x7F0601EF;

        public static final int zztq_btn = 0x7F0601F0;

        public static final int zztq_t_title = 0x7F0601F1;

        public static final int zztq_t_title_two = 0x7F0601F2;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_main = 0x7F070000;

        public static final int activity_pop_up_notification = 0x7F070001;

        public static final int ad_activity_sponsonrship = 0x7F070002;

        public static final int ad_game_wxsc_item = 0x7F070003;

        public static final int ad_game_xglb_item = 0x7F070004;

        public static final int ad_gm_glbal_popup_fragment = 0x7F070005;

        public static final int ad_gm_item_sponsorship_wxdc = 0x7F070006;

        public static final int ad_gm_item_sponsorship_xglb = 0x7F070007;

        public static final int ad_gm_item_sponsorship_xslb = 0x7F070008;

        public static final int ad_gm_item_sponsorship_zzlb = 0x7F070009;

        public static final int ad_gm_item_xslb = 0x7F07000A;

        public static final int ad_gm_item_zzlb = 0x7F07000B;

        public static final int ad_gm_obtain_onclick_nub = 0x7F07000C;

        public static final int ad_gm_pop_wxsc_reward = 0x7F07000D;

        public static final int ad_gm_prop_dialog_gift = 0x7F07000E;

        public static final int ad_gm_prop_dialog_new = 0x7F07000F;

        public static final int ad_gm_prop_wxdc = 0x7F070010;

        public static final int ad_gm_prop_wxdc_djs = 0x7F070011;

        public static final int ad_gm_store_xslb_porp = 0x7F070012;

        public static final int ad_gm_store_xslb_porp_01 = 0x7F070013;

        public static final int ad_gm_turn_zztq_exhibitiona_item = 0x7F070014;

        public static final int ad_gm_turntable_prize_pop_item = 0x7F070015;

        public static final int ad_gm_turntable_prize_popup = 0x7F070016;

        public static final int ad_gm_wxsc_online_list_item = 0x7F070017;

        public static final int ad_gm_xglb_grid_item = 0x7F070018;

        public static final int ad_gm_xglb_item = 0x7F070019;

        public static final int ad_gm_zyg_elft_list_item = 0x7F07001A;

        public static final int ad_gm_zyg_rigth_gridview_item = 0x7F07001B;

        public static final int ad_turntable_tow_portral_cjzp = 0x7F07001C;

        public static final int ad_turntable_tow_portral_flzp = 0x7F07001D;

        public static final int ad_turntable_tow_portral_man = 0x7F07001E;

        public static final int ad_turntable_tow_portral_zyg = 0x7F07001F;

        public static final int ad_turntable_tow_portral_zztq = 0x7F070020;

        public static final int custom_popup = 0x7F070021;

        public static final int dkw_activity_auto_login = 0x7F070022;

        public static final int dkw_activity_login = 0x7F070023;

        public static final int dkw_activity_pay = 0x7F070024;

        public static final int dkw_activity_personal_center = 0x7F070025;

        public static final int dkw_activity_quick_login = 0x7F070026;

        public static final int dkw_activity_web = 0x7F070027;

        public static final int dkw_flagment_phone_regist = 0x7F070028;

        public static final int dkw_fragmet_real_name = 0x7F070029;

        public static final int dkw_item_sub_user = 0x7F07002A;

        public static final int dkw_item_sub_user_foot = 0x7F07002B;

        public static final int dkw_item_username = 0x7F07002C;

        public static final int dkw_layout_add_sub_user = 0x7F07002D;

        public static final int dkw_layout_detailed = 0x7F07002E;

        public static final int dkw_layout_exit = 0x7F07002F;

        public static final int dkw_layout_float = 0x7F070030;

        public static final int dkw_layout_forget_password = 0x7F070031;

        public static final int dkw_layout_kefu = 0x7F070032;

        public static final int dkw_layout_loading = 0x7F070033;

        public static final int dkw_layout_login = 0x7F070034;

        public static final int dkw_layout_modify_sub_nickname = 0x7F070035;

        public static final int dkw_layout_phone_regist = 0x7F070036;

        public static final int dkw_layout_real_name = 0x7F070037;

        public static final int dkw_layout_sub_user = 0x7F070038;

        public static final int dkw_layout_sub_user_explain = 0x7F070039;

        public static final int dkw_login = 0x7F07003A;

        public static final int dkw_quick_regiest = 0x7F07003B;

        public static final int fragment_edit_pas = 0x7F07003C;

        public static final int fragment_web = 0x7F07003D;

        public static final int gm_activity_new_turntable = 0x7F07003E;

        public static final int gm_activity_sponsorship = 0x7F07003F;

        public static final int gm_activity_sponsorship_portrl = 0x7F070040;

        public static final int gm_activity_sponsorship_xslb_item = 0x7F070041;

        public static final int gm_activity_sponsorship_zzlb_item = 0x7F070042;

        public static final int gm_activity_turntable = 0x7F070043;

        public static final int gm_activity_turntable_cjzp = 0x7F070044;

        public static final int gm_activity_turntable_flzp = 0x7F070045;

        public static final int gm_activity_turntable_zyg = 0x7F070046;

        public static final int gm_activity_turntable_zztq = 0x7F070047;

        public static final int gm_item_sponsorship_xslb = 0x7F070048;

        public static final int gm_item_sponsorship_zzlb = 0x7F070049;

        public static final int gm_item_xslb = 0x7F07004A;

        public static final int gm_item_zzlb = 0x7F07004B;

        public static final int gm_main_gmstore = 0x7F07004C;

        public static final int gm_pieview = 0x7F07004D;

        public static final int gm_pop_list_zzlb_item = 0x7F07004E;

        public static final int gm_pop_zzlbitem = 0x7F07004F;

        public static final int gm_prop_dialog_gift = 0x7F070050;

        public static final int gm_prop_dialog_new = 0x7F070051;

        public static final int gm_store_qrtq = 0x7F070052;

        public static final int gm_store_xglb = 0x7F070053;

        public static final int gm_store_xslb = 0x7F070054;

        public static final int gm_store_xslb_porp = 0x7F070055;

        public static final int gm_store_xslb_porp_01 = 0x7F070056;

        public static final int gm_store_zxfl = 0x7F070057;

        public static final int gm_store_zzlb = 0x7F070058;

        public static final int gm_turntable_portralt_activity = 0x7F070059;

        public static final int gm_turntable_prize_pop_item = 0x7F07005A;

        public static final int gm_turntable_prize_popup = 0x7F07005B;

        public static final int gm_zyg_elft_list_item = 0x7F07005C;

        public static final int gm_zyg_left_item = 0x7F07005D;

        public static final int gm_zyg_rigth_gridview_item = 0x7F07005E;

        public static final int my_toast = 0x7F07005F;

        public static final int pay_toast_dialog = 0x7F070060;

        public static final int qk_game_view_loading = 0x7F070061;

        public static final int turntable_tow_portral_cjzp = 0x7F070062;

        public static final int turntable_tow_portral_flzp = 0x7F070063;

        public static final int turntable_tow_portral_man = 0x7F070064;

        public static final int turntable_tow_portral_zyg = 0x7F070065;

        public static final int turntable_tow_portral_zztq = 0x7F070066;

        public static final int wancms_dialog_permission2 = 0x7F070067;

        public static final int wancms_float_layout = 0x7F070068;

        public static final int yxf_activity_alipay = 0x7F070069;
    }

    public static final class mipmap {
        private mipmap() {}

        /**
         * 应用图标
         */
        public static final int ic_launcher = 0x7F080000;

        public static final int ic_launcher_round = 0x7F080001;
    }

    public static final class string {
        private string() {}

        /**
         * app name
         */
        public static final int app_name = 0x7F090000;

        /**
         * 关闭按钮
         */
        public static final int btn_close = 0x7F090001;

        /**
         * 礼包按钮
         */
        public static final int btn_gift = 0x7F090002;

        /**
         * 退出按钮
         */
        public static final int btn_logout = 0x7F090003;

        /**
         * 客服按钮
         */
        public static final int btn_server = 0x7F090004;

        /**
         * 个人信息按钮
         */
        public static final int btn_user = 0x7F090005;

        public static final int dkw_add_sub_user = 0x7F090006;

        public static final int dkw_add_sub_user_hint = 0x7F090007;

        public static final int dkw_auto_login = 0x7F090008;

        public static final int dkw_card_id_hint = 0x7F090009;

        public static final int dkw_change_password = 0x7F09000A;

        public static final int dkw_change_user = 0x7F09000B;

        public static final int dkw_contact_kefu = 0x7F09000C;

        public static final int dkw_contact_kefu_text = 0x7F09000D;

        public static final int dkw_flot_hide = 0x7F09000E;

        public static final int dkw_forget_password = 0x7F09000F;

        public static final int dkw_forget_password_hint = 0x7F090010;

        public static final int dkw_get_verification_code = 0x7F090011;

        public static final int dkw_is_card_id_15 = 0x7F090012;

        public static final int dkw_is_card_id_18 = 0x7F090013;

        public static final int dkw_is_phone_regex = 0x7F090014;

        public static final int dkw_kefu_phone = 0x7F090015;

        public static final int dkw_kefu_phone_text = 0x7F090016;

        public static final int dkw_loading = 0x7F090017;

        public static final int dkw_login = 0x7F090018;

        public static final int dkw_modify_sub_user_nickname = 0x7F090019;

        public static final int dkw_ok = 0x7F09001A;

        public static final int dkw_other_login = 0x7F09001B;

        public static final int dkw_password_hint = 0x7F09001C;

        public static final int dkw_pay_text = 0x7F09001D;

        public static final int dkw_phone_regist = 0x7F09001E;

        public static final int dkw_privacy_policy = 0x7F09001F;

        public static final int dkw_real_name = 0x7F090020;

        public static final int dkw_real_name_text_01 = 0x7F090021;

        public static final int dkw_real_name_text_02 = 0x7F090022;

        public static final int dkw_regist = 0x7F090023;

        public static final int dkw_return = 0x7F090024;

        public static final int dkw_return_login = 0x7F090025;

        public static final int dkw_select_sub_user = 0x7F090026;

        public static final int dkw_skip = 0x7F090027;

        public static final int dkw_sub_user_explain_text = 0x7F090028;

        public static final int dkw_sub_user_nickname_length = 0x7F090029;

        public static final int dkw_sub_usre_explain = 0x7F09002A;

        public static final int dkw_user_agreement = 0x7F09002B;

        public static final int dkw_user_agreement_text = 0x7F09002C;

        public static final int dkw_user_hint = 0x7F09002D;

        public static final int dkw_user_name_hint = 0x7F09002E;

        public static final int dkw_user_phone_hint = 0x7F09002F;

        public static final int dkw_verification_code_hint = 0x7F090030;

        public static final int gm_chdwxshd = 0x7F090031;

        public static final int gm_cz = 0x7F090032;

        public static final int gm_djswdd = 0x7F090033;

        public static final int gm_gmlq = 0x7F090034;

        public static final int gm_gmstoredialog_onekey_get = 0x7F090035;

        public static final int gm_ljcz = 0x7F090036;

        public static final int gm_ljzx = 0x7F090037;

        public static final int gm_mflq = 0x7F090038;

        public static final int gm_version = 0x7F090039;

        public static final int sdk_custuser = 0x7F09003A;

        public static final int str_quzhifu = 0x7F09003B;
    }

    public static final class style {
        private style() {}

        public static final int AppBaseTheme = 0x7F0A0000;

        public static final int AppTheme = 0x7F0A0001;

        public static final int ProgressBar = 0x7F0A0002;

        public static final int dialogstyle = 0x7F0A0003;

        public static final int dkw_dialog_style = 0x7F0A0004;

        public static final int dkw_exit_dialog_style = 0x7F0A0005;

        public static final int dkw_float_dialog_style = 0x7F0A0006;

        public static final int dkw_pay_dialog_style = 0x7F0A0007;

        public static final int gm_mydialog = 0x7F0A0008;

        public static final int load_dialog = 0x7F0A0009;

        public static final int my_progressbar_style_ver = 0x7F0A000A;

        public static final int qk_game_style_loading = 0x7F0A000B;

        public static final int transparent_activity = 0x7F0A000C;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] CircleImageView = {
            0x7F020000, 0x7F020001, 0x7F020002, 0x7F020003
        };

        /**
         * The color of the border surrounding the circle.
         */
        public static final int CircleImageView_civ_border_color = 0;

        /**
         * The drawing should draw the fill before or after drawing the border.
         */
        public static final int CircleImageView_civ_border_overlay = 1;

        /**
         * The width of the border surrounding the circle. Set to 0dp to remove the border.
         */
        public static final int CircleImageView_civ_border_width = 2;

        /**
         * The color(classic argb int format) to fill in the inner circle.
         */
        public static final int CircleImageView_civ_fill_color = 3;

        public static final int[] GifTextureView = {
            0x7F020006, 0x7F020010
        };

        /**
         * The GIF resource to be shown. not support another resource, need be raw
         */
        public static final int GifTextureView_gifSource = 0;

        /**
         * Set to false to make the GifSurfaceView transparent.
         */
        public static final int GifTextureView_isOpaque = 1;

        public static final int[] GifView = {
            0x7F020005, 0x7F020011
        };

        /**
         * Set to true to manually control animation "frames".
         * Use showCover() and showAnimation() to control the animation.
         */
        public static final int GifView_freezesAnimation = 0;

        /**
         * The number of times a GIF should loop.
         */
        public static final int GifView_loopCount = 1;

        public static final int[] IdentityImageView = {
            0x7F020007, 0x7F020008, 0x7F020009, 0x7F02000A, 0x7F02000B, 0x7F02000C, 0x7F02000D,
            0x7F02000E, 0x7F02000F
        };

        public static final int IdentityImageView_iciv_angle = 0;

        public static final int IdentityImageView_iciv_bigimage = 1;

        public static final int IdentityImageView_iciv_border_color = 2;

        public static final int IdentityImageView_iciv_border_width = 3;

        public static final int IdentityImageView_iciv_hint_smallimageview = 4;

        /**
         * 圆形按钮进度条参数
         */
        public static final int IdentityImageView_iciv_isprogress = 5;

        public static final int IdentityImageView_iciv_progress_collor = 6;

        public static final int IdentityImageView_iciv_radiusscale = 7;

        public static final int IdentityImageView_iciv_smallimage = 8;

        public static final int[] RotateTextView = {
            0x7F020004
        };

        /**
         * angle
         */
        public static final int RotateTextView_degree = 0;
    }

    public static final class xml {
        private xml() {}

        public static final int network_config = 0x7F0C0000;
    }
}
