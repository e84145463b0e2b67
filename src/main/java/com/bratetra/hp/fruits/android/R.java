package com.bratetra.hp.fruits.android;

public final class R 
{
	public static final class attr {
	}
	public static final class color {
	}
	public static final class drawable {
	}
	public static final class id {
	}
	public static final class integer {
	}
	public static final class layout {
	}
	public static final class raw {
	}
	public static final class string {
	}
	public static final class style {
	}
	public static final class styleable {
		public static final int[] AdsAttrs = {
			0x7f010000, 0x7f010001, 0x7f010002
		};
		public static final int[] CustomWalletTheme = {
			0x7f010025
		};
		public static final int[] LoadingImageView = {
			0x7f010003, 0x7f010004, 0x7f010005
		};
		public static final int[] MapAttrs = {
			0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d,
			0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015
		};
		public static final int[] WalletFragmentOptions = {
			0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019
		};
		public static final int[] WalletFragmentStyle = {
			0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021,
			0x7f010022, 0x7f010023, 0x7f010024
		};
	}
}
