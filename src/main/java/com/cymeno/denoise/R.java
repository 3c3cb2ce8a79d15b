package com.cymeno.denoise;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int black = 2131099704;

    public static final int purple_200 = 2131100527;

    public static final int purple_500 = 2131100528;

    public static final int purple_700 = 2131100529;

    public static final int teal_200 = 2131100588;

    public static final int teal_700 = 2131100589;

    public static final int white = 2131100666;

    private color() {
    }
  }

  public static final class drawable {
    public static final int ic_launcher_background = 2131231356;

    public static final int ic_launcher_foreground = 2131231357;

    private drawable() {
    }
  }

  public static final class id {
    public static final int btn_test = 2131296512;

    public static final int tv_log = 2131298225;

    public static final int tv_progress = 2131298297;

    private id() {
    }
  }

  public static final class layout {
    public static final int activity_main = 2131492965;

    private layout() {
    }
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131624357;

    public static final int ic_launcher_round = 2131624358;

    private mipmap() {
    }
  }

  public static final class string {
    public static final int de_aar_decode_file_too_large = 2131886477;

    public static final int de_aar_denoise_running = 2131886478;

    public static final int de_aar_dest_father_error = 2131886479;

    public static final int de_aar_dest_path_error = 2131886480;

    public static final int de_aar_get_mime_data_error = 2131886481;

    public static final int de_aar_inputstream_null = 2131886482;

    public static final int de_aar_modify_wav_header_error = 2131886483;

    public static final int de_aar_nonsupport_audio_type = 2131886484;

    public static final int de_aar_nonsupport_bit_Rate = 2131886485;

    public static final int de_aar_nonsupport_sample_rate = 2131886486;

    public static final int de_aar_read_wav_head_error = 2131886487;

    public static final int de_aar_src_file_not_exist = 2131886488;

    public static final int de_aar_write_wav_head_error = 2131886489;

    private string() {
    }
  }

  public static final class style {
    public static final int Theme_Denoise = 2131952266;

    private style() {
    }
  }

  public static final class xml {
    public static final int backup_rules = 2132082688;

    public static final int data_extraction_rules = 2132082689;

    private xml() {
    }
  }
}
