/*
 * Runs a single-screen Hijri calendar. It keeps a selected Gregorian date in yy, mm (0-based) and
 * dd, and from it redraws the Hijri date, a Gregorian and a Hijri age, a month-specific mosque
 * picture with its text, the Hijri month's event text, the day's moon image and illumination, and
 * a scrollable strip with one moon entry per day of the selected month. Startup, Today and Set
 * Date each write the date fields first, then call DateChangingEffect, which fills the per-day
 * arrays and newMoonDate/fullMoonDate, and only then moonPhaseTextDisplay, which reads them. The
 * DatePicker listener only stores the picked date, so nothing redraws until Set Date is pressed. A
 * Hijri day adjustment, valueSet, is clamped to 0–2 by the add and subtract buttons and saved to
 * shared preferences under "adjustvalue" in onDestroy.
 */
package com.ixralor.HijriCalenderLatest;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.DatePicker.OnDateChangedListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Random;

public class HijriCalendarActivity extends Activity
{

	/**
	 * Built anew on each tap of the calendar picture; the info toggle and the Close button act on
	 * the dialog from the latest tap.
	 */
	private Dialog myDialog=null;

	/**
	 * Mean synodic month in days; computeMoonPhase folds its day count into the range 0 up to this
	 * value.
	 */
	private static final double MOON_PHASE_LENGTH = 29.530588853;
	/**
	 * Passed to putQuarter to pick the label: true gives "Last Quarter", false gives "First
	 * Quarter".
	 */
	public static final boolean LASTQUARTER = true;  
	public static final boolean FIRSTQUARTER = false; 
	
	public static final int Q = 7;
	public static final int PL = 0;  
	public static final int QL = 6;
	public static final int NL = 4;
	public static final int FL = 2;
	public static final int  P = 1;
	public static final int F = 3;
	public static final int N = 5;
	
	/**
	 * Hijri day adjustment handed to DateHigri. The button handlers clamp it to 0–2 after each
	 * click. Being static, it is shared by every instance in the process, and onCreate reloads it
	 * from preferences anyway.
	 */
	static int valueSet=0;

	SharedPreferences app_preferences;
	/**
	 * Value from ConvertInchForDevice.convertInch. The same three ranges (1.5 up to 6, 6 up to
	 * 8.5, and 8.5 and above) choose the main layout, the dialog layout and the strip item layout.
	 */
	static double deviceSize = 0;
	/**
	 * Assigned only when runCounter is set to true, which is why every cancel call is guarded by
	 * runCounter.
	 */
	ReviewAlertTimer reviewAlertTimer;
	
	/**
	 * Both typefaces are loaded in onCreate before initLayout applies them to the text views.
	 */
	public static Typeface tfForHijriMonth;
	public static Typeface tfForMoon;
	private TextView darkness_text;
	private TextView illumination_text;
	private TextView age;
	private TextView islamicAge;
	private TextView islamicAgeLabel;
    private TextView englishAgeLabel;
	private ImageView background; 
	private ImageView mScanner; 
	private TextView hijri_date;
	private TextView event_Text;
	private TextView moonphasetitle_text;
	private TextView moonphasedate_text;
	private TextView fullmoon_text;
	private TextView newmoon_text;
	private TextView txtquatermoon;
	private DatePicker datePicker;
	private Animation mAnimation; 
	private HorizontialListView listview;
	private Button btnToday, btnSetDate,btnHadd,btnHsub;
	private ImageView calendarImageView;
private ImageView moonImageView;
boolean runCounter=false;

private ImageView apps_info;
protected RelativeLayout canvas_layout;
Animation myFadeInAnimation;
Animation myFadeOutAnimation;

/**
 * Scratch phase angle that many methods overwrite, so it holds the result of the most recent
 * computation rather than a value tied to the selected day.
 */
private double moonphase;
/**
 * Written by moonPhasesDaybyDay as day, three-letter month and year. The month names in months use
 * the same abbreviations as Date.toGMTString, which lets the time-to-string methods compare the
 * month-and-year tail.
 */
String fullMoonDate;
String newMoonDate;

/**
 * Holds the selected date, treated as a birth date; today_forage holds the current instant.
 * NormalAge refreshes both before DateDifference compares them.
 */
Calendar dateOfYourBirth;
Calendar today_forage;

//variables to store Date 
	public int yy; // year
	public int mm;  // month
	public  int dd;  //day
	public int h, m, s; // hour, minute, second

/**
 * One phase label per day of the selected month, at index day-1. The adapter's count follows this
 * array's length, and putCurrent reads entry dd-1.
 */
private String[] moonPhaseText;
/**
 * Strip subtitles in day.month.year form (month 1-based), at the same indexes as moonPhaseText.
 */
private static String[] moonPhaseDate;
private static int[] dayText;
private static int[] monthText;
private static int[] yearText;

/**
 * Must keep the three-letter spelling that Date.toGMTString uses, or the endsWith tests in the
 * full-moon and new-moon formatters never match.
 */
String[] months = new String[] { "Jan", "Feb", "Mar", "Apr", "May", "Jun",
  "Jul", "Aug", "Sep", "Oct", "Nov", "Dec" };
/**
 * 0-based month used as the row of calendarImageIDs and MosqueText. initLayout sets it from the
 * clock and DateChangingEffect sets it from mm.
 */
private int ChangeIndex = 0;
private int ChangeIndexDay = 0;
int indexposition=0;

int height=800;
int width=1280;

/**
 * Column shared by the calendar picture, the dialog picture and the mosque text, so all three stay
 * on the same entry. setCalendarImage sets it to 0 for days 1–15 and to 1 for every other day.
 */
int arrayindex=0;

String mooninformation="Moon information is added here";
private TextView info;
//time text
String pc="";
String[] op=null;

// Time variable 
long fullTime=0;
long newTime=0;

int indent = 0;
int lineSpace = 0;
int tab = 0;

String pl = "Sun-Moon-Earth angle (radians):";
String fl = "Full at:";
String nl = "New at:";

/**
 * Twelve rows, one per 0-based Gregorian month, with two pictures each. The row and column order
 * must match MosqueText, because both are read with the same indexes.
 */
int[][] calendarImageIDs={
    	
   		 { R.drawable.afganistanbluemosque,R.drawable.alaqsaisrael},
        
   		{R.drawable.alazharegypt,R.drawable.alfatehbahrain},
   		
   		{R.drawable.badshahimosque,R.drawable.baytalmukarrambangladesh},
   		
   		{R.drawable.birminghamuk,R.drawable.crystalmosque},
   		
   		{R.drawable.dearbornmosqueus,R.drawable.galipoliaustralia},
   		
   		{R.drawable.germanyduisburgmosque,R.drawable.greatmosquechina},
   		
   		{R.drawable.greatmosquedjenne,R.drawable.hassanmorocco},
   		
   		{R.drawable.istiqlalindonesia,R.drawable.jummaindian01},
   		
   		{R.drawable.kingfahdislamicculturalcenterargentina,R.drawable.mecca},
   		
   		{R.drawable.nabawimedina,R.drawable.qolsharifrussia},
   		
   		{R.drawable.sultanahmedturkey,R.drawable.sultanmosquesingapore},
   		
   		{R.drawable.sultanomaraliindonesia,R.drawable.ummayadsyria}

};




/**
 * Drawable id per day of the selected month. moonPhasesDaybyDay replaces it with an array sized to
 * that month, and the adapter decodes the entry at each position.
 */
private Integer[] imageDataList = new Integer[30];
// Moon Image
private final int[] IMAGE_LOOKUP = new int[] {
	    R.drawable.moon1, R.drawable.moon2,R.drawable.moon3, R.drawable.moon4, R.drawable.moon5,
	    R.drawable.moon6, R.drawable.moon7, R.drawable.moon8, R.drawable.moon9, R.drawable.moon10,
	    R.drawable.moon11, R.drawable.moon12, R.drawable.moon13, R.drawable.moon14, R.drawable.moon16,
	    R.drawable.moon17, R.drawable.moon18, R.drawable.moon19, R.drawable.moon20, R.drawable.moon21,
	    R.drawable.moon22, R.drawable.moon23, R.drawable.moon24, R.drawable.moon25, R.drawable.moon26,
	    R.drawable.moon27,R.drawable.moon28,R.drawable.moon29 
};


/**
 * 1 means the mosque text is hidden and the next touch shows it; 0 means it is shown and the next
 * touch hides it.
 */
private int caledar_text_flag=1;

int xmax = -2;
int xmin = 0;
int ymax = 2;
int ymin = 0;

/**
 * Same 12-by-2 shape as calendarImageIDs. The dialog shows the entry at the same row and column as
 * the picture it displays.
 */
String[][] MosqueText={
		
		    { "Name:\n" +
		                  "Blue Mosque.\n" +
		                  "Location:\n" +
		                  "Mazaar e Sharif, Afganistan.\n" +
		                  "Built-in:\n" +
		                  "12th Century.\n\n"+
		                  "Unique Point:\n" +
		                   "Mazar-I-Sharif is an outstanding example of classic " +
		                   "Islamic architecture, " +
		                    "every inch covered with gleaming cobalt blue and " +
	                        "turquoise tiles inscribed with verses from the Qur`an. ",

	                  "Name:\n" +
		                 "Al Aqsa Masjid, Israel.\n" +
		                 "Location:\n" +
		                  "Old City, Jerusalem.\n" +
		                  "Size:\n" +
		                 "35,000 square metres.\n" +
		                 "Capacity:\n" +
		                 "5,000.\n" +
		                 "Built-in:\n" +
		                 "705\n\n" +
		                 "Unique Point:\n" +
		                 "The third holiest site in Sunni Islam." },
		                 
		                 
		  
		                 
		                 {"Name:\n" +
		                 "Al-Azhar Mosque.\n" +
		                 "Location:\n" +
		                 "Cairo, Egypt.\n" +
		                 "Size:\n" +
		                 "7,800 square meters.\n" + 
		                 "Capacity:\n" + 
		                 "20,000 people.\n" + 
		                 "Built-in:\n" + 
		                 "970.\n\n" +
		                 "Unique Point:\n" + 
		                 "It was the first mosque established in Cairo, " +
		                 "a city that has since gained the nickname the city of a thousand minarets - " +
		                 "It claims to be the oldest Islamic university in the world - " +
		                 "the most prestigious school of Islamic law, " +
		                 "and its scholars are seen as the highest scholars " +
		                 "in the Muslim world.",
		                 
		                 "Name:\n" +
		                 "Al-Fateh Mosque\n" +
		                 "Location:\n" +
		                 "Manama,\u00a0Bahrain\n" + 
		                 "Size:\n" +
		                 "30,000 square metres.\n" +
		                 "Capacity:\n" +
		                 "7,000\n" + 
		                 "Built-in:\n" + 
		                 "1987\n\n" +
		                 "Unique Point:\n" + 
		                 "The worlds largest fibre glass dome ." 
		                 
		        },
		                 
		                 {
		                 "Name:\n" +
		                 "Badshahi Mosque.\n" +
		                 "Location:\n" +
		                 "Lahore, Pakistan.\n" + 
		                 "Size:\n" +
		                 "29,867 square meters.\n" + 
		                 "Capacity:\n" + 
		                 "100,000 people.\n" + 
		                 "Built-in:\n" +
		                 "1671 -1673\n\n" +
		                 "Unique Point:\n" +
		                 "The word 'Badshahi' refers to Royal, therefore " +
		                 "Royal Mosque built by Mughal Emperor Aurangzeb.",
		                 
		                 "Name:\n" + 
		                 "Baitul Mukarram.\n" + 
		                 "Location:\n" +
		                 "Dhaka, Bangladesh.\n" +
		                 "Size:\n" +
		                 "2,694.15 square meters.\n" +
		                 "Capacity:\n" +
		                 "40,000.\n" +
		                 "Built-in:\n" +
		                 "27 January 1960.\n\n" +
		                 "Unique Point:\n" +
		                 "One of the top 10 largest mosques in the World."
		                 
		        },
		                 
		                 
		                 {"Name:\n" + 
		                 "Birmingham Central Mosque.\n" + 
		                 "Location:\n" + 
		                 "Birmingham, England.\n" +
		                 "Capacity:\n" +
		                 "3,500 people.\n" +
		                 "Built-in:\n" + 
		                 "1969.\n\n" +
		                 "Unique Point:\n" + 
		                 "The largest mosque in Western Europe ." ,
		                 
		                 "Name:\n" +
		                 "Crystal Mosque\n" +
		                 "Location:\n" +
		                 "Wan Man, Terengganu, Malaysia\n" +
		                 "Size: 2,147 square meters.\n" + 
		                 "Capacity:\n" + 
		                 "700\n" + 
		                 "Built-in:\n" +
		                 "2006\n\n" +
		                 "Unique Point:\n" +
		                 "The first smart mosque which " +
		                 "constructed by steel and glass and has "+
		                 "been equipped with IT facilities " +
		                 "and WiFi coverage. "
		                 
		        },
		                 
		                 {"Name:\n" +
		                 "Dearborn Mosque.\n" +
		                 "Location:\n" +
		                 "Dearborn, Michigan, United States.\n" +
		                 "Size:\n" +
		                 "4,460 square meters.\n" +
		                 "Capacity:\n" + 
		                 "2,000 people\n" +
		                 "Built-in:\n" +
		                 "1937 ." ,
		                 
		                 
		                 "Name:\n" +
		                 "Auburn Gallipoli Mosque\n" + 
		                 "Location:\n" +
		                 "Auburn (Sydney) Australia.\n" + 
		                 "Size:\n" +
		                 "4,000 square meters.\n" +
		                 "Capacity:\n" + 
		                 "800\n" +
		                 "Built-in: 3rd of November 1979."
		                 
		        },
		                 
		                 {"Name:\n" +
		                 "Duisburg Merkez Mosque.\n" +
		                 "Location:\n" + 
		                 "Duisborg, Germany.\n" +
		                 "Capacity:\n" +
		                 "1,200\n" +
		                 "Built-in:\n" + 
		                 "2008\n\n" +
		                 "Unique Point:\n" +
		                 "The Germany's biggest mosque." ,
		                 
		                 
		                 
		                 "Name:\n" +
		                 "Great Mosque of Xi'an\n" +
		                 "Location:\n" +
		                 "Shaanxi, China.\n"  +
		                 "Size:\n" +
		                 "12,000 square meters Main (Pray Hall takes an" +
		                 " area of about 1,300 square meters)\n"  +
		                 "Capacity:\n" +
		                 "1,000\n" +
		                 "Built-in:\n" +
		                 "1368-1398\n\n" +
		                 "Unique Point:\n" +
		                 "The Great Mosque of Xi'an is completely " +
		                 "Chinese in its construction and architectural style," +
		                 " except for some Arabic lettering and decorations."
		                 
		        },
		                 
		                 {"Name:\n" + 
		                 "Great Mosque of Djenne.\n" +
		                 "Location:\n" +
		                 "Mali Djenne, Mali.\n" + 
		                 "Size:\n" + 
		                 "5625 square meters.\n" +
		                 "Built-in:\n" +
		                 "13th century.\n\n" +
		                 "Unique Point:\n" +
		                 "The largest mud brick or adobe building in the world. ",
		                 
		                 
		                 "Name:\n" +
		                 "Hassan II Mosque.\n" + 
		                 "Location:\n" + 
		                 "Casablanca, Morocco.\n" + 
		                 "Size:\n" + 
		                 "90,000 square meters.\n" + 
		                 "Capacity:\n" + 
		                 "105,000 (25,000 indoors, additional 80,000 " +
		                 "on Mosque's grounds).\n" + 
		                 "Built-in:\n " +
		                 "12 July 1986\n\n" +
		                 "Unique Point:\n" + 
		                 "It is the third largest mosque in the World " +
		                 "and has the highest-minaret anywhere in the Muslim world " +
		                 "standing at 210 meters."
		                 
		        },
		                 
		                 {"Name:\n" +
		                 "Istiqlal Mosque.\n" +
		                 "Location:\n" + 
		                 "Jakarta, Indonesia.\n" +
		                 "Capacity:\n" +
		                 "120,000 people.\n" +
		                 "Built-in:\n" +
		                 "1978.\n\n" +
		                 "Unique Point:\n" +
		                 "The largest mosque in Indonesia and South East Asia." ,
		                 
		                 
		                 
		                 
		                 "Name:\n" +
		                 "Jama Masjid.\n" +
		                 "Location:\n" +
		                 "New Delhi, India.\n" +
		                 "Size:\n" + 
		                 "8,058 square meters.\n" +
		                 "Capacity:\n" + 
		                 "85,000 people.\n" +
		                 "Built-in:\n" +
		                 "1644\n\n" + 
		                 "Unique Point:\n" +
		                 "The mosque was built on top of a small hill Mughal Emperor Shah Jahan. "+
		                 "The original name of the mosque is Masjid-i- Jahan-Numa which means 'the Mosque Commanding a View of the World'."
		                 
		        },
		                 
		                 {"Name:\n" +
		                 "King Fahad Islamic Cultural Center.\n" +
		                 "Location:\n" + 
		                 "Buenos Aires, Argentina.\n" +
		                 "Size:\n" + 
		                 "34,000 square meters.\n" +
		                 "Capacity:\n" + 
		                 "1,200 men and 400 women.\n" +
		                 "Built-in:\n" + 
		                 "1998\n\n" +
		                 "Unique Point:\n" +
		                 "The largest Mosque in Latin America." ,
		                 
		                 "Name:\n" + 
		                 "Masjid Al Harem\n" + 
		                 "Location:\n" +
		                 "Mecca, Saudi Arabia\n" +
		                 "Size:\n" + 
		                 "356,800 square metres.\n" +
		                 "Capacity:\n" + 
		                 "900,000 (increased to" +
		                 " 4,000,000 during the hajj period).\n" +
		                 "Built-in:\n" + 
		                 "638 .\n\n" + 
		                 "Unique Point:\n" + 
		                 "The largest mosque in the world."
		                 
		        },
		                 
		                 {"Name:\n" + 
		                 "Masjid Nabawi.\n" +
		                 "Location:\n" + 
		                 "Medina, Saudi Arabia.\n" + 
		                 "Size:\n" + 
		                 "8,461.61 square meters\n" +
		                 "Capacity:\n" +
		                 "600,000 (increased to" +
		                 " 1,000,000 during the hajj period)\n" +
		                 "Built-in:\n" + 
		                 "622\n\n" +
		                 "Unique Point:\n" +
		                 "The second mosque built in history " +
		                 "and one of the largest mosques in the world. ",

		                 "Name:\n" +
		                 "Qolsarif Mosque\n" +
		                 "Location:\n" +
		                 "Kazan, Russia\n" +
		                 "Built-in:\n" +
		                 "16th century\n\n" +
		                 "Unique Point:\n" +
		                 "The largest mosque in Russia, and in Europe outside of Istanbul." 
		                 
		        },
		                 
		                 {"Name:\n" +
		                 "Sultan Ahmed Masjid.\n" +
		                 "Location:\n" +
		                 "Istanbul, Turkey.\n" +
		                 "Size:\n" + 
		                 "4,608 square meters.\n" + 
		                 "Capacity:\n" +
		                 "10,000 people.\n" +
		                 "Built-in:\n" +
		                 "1609 to 1616\n\n" + 
		                 "Unique Point:\n"  +
		                 "The only mosque in Istanbul with 6 minarets. " +
		                 "The wall of its interior are adorned with "
		                 + " blue tiles, the mosque is popularly known" +
		                 " as the Blue Mosque." ,
		                 
		                 "Name:\n" + 
		                 "Masjid Sultan\n" +
		                 "Location:\n" +
		                 "Rochor Planning Area, Singapore.\n" +
		                 "Size:\n" + 
		                 "4,109 square meters,\n" + 
		                 "Built-in:\n" + 
		                 "1824 to 1826. \n\n" +
		                 "Unique Point:\n" +
		                 "The national mosque of Singapore."
		                 
		        },
		                 
		                 {"Name:\n" + 
		                 "Sultan Omar Ali Saifuddin Mosque.\n" + 
		                 "Location:\n" +
		                 "Bandar Seri Begawan, Brunei.\n" + 
		                 "Size:\n" +
		                 "1,797.67 square meters.\n" +
		                 "Capacity:\n" +
		                 "3,000 people\n" + 
		                 "Built-in:\n" + 
		                 "4th February 1954\n\n" +
		                 "Unique Point:\n" +
		                 "The most beautiful mosques in the " +
		                 "Asia Pacific (Royal Mosque).",
		                 
		                 "Name:\n" +
		                 "Damascus, Syria.\n" +
		                 "Location:\n" + 

		                 "Umayyad Mosque\n" +
		                 "Size:\n" +
		                 "4,000 square meters.\n" +
		                 "Built-in:\n" +
		                 "706 to 715 for the current mosque " +
		                 "(The spot where the mosque now stands was originally " +
		                 "a temple dedicated to the idol Hadad in the Aramaean era " +
		                 "about 3000 years ago. )\n\n" +
		                 "Unique Point:\n" +
		                 "One of the largest and oldest mosques in the world."
		         }
		                 
		};


/**
 * Twelve entries, one per Hijri month, read by eventTextDisplay with DateHigri.tMonth as a 0-based
 * index. Any index outside 0–11 throws ArrayIndexOutOfBoundsException.
 */
private String[] evnText =

{	// 0	
		"Muharram\n" +
		"(Means: Forbidden (Haram))\n" +
		"First month of Islamic year.\n\n" +

		"It is the second most sacred month.\n" +

		"Adam (A.S) was born in this month and " +
		"entered the Paradise on 10th of Muharram.\n" +
		"----*----\n" +
		"10th of Muharram (called Ashura) is the day " +
		"when Musa (A.S) crossed the Red Sea.\n"+
		"----*----\n" +
		"A month to remember on behalf of Husyn Ibn Ali, " +
		"the grandson of Muhammad S.A.W.\n" +
		"----*----\n" +
		"In this month Husyn's some family members were " +
		"killed including 72 other people during a battle with Yazid's Army.\n" +
		"----*----\n" +
		"In this month, fighting is considered haram.\n" +
		"----*----\n" +
		"Muharram is the second most sacred month " +
		"because most of our " +
		"beloved Prophets were saved from many troubles " +
		"in this month.\n"+
		"***",
		
		// 1
		"Safar\n" +
		"(Means: Whistling of the wind)\n" +
		"Second month of Islamic year.\n\n" +

		" Hazrat Ali married Prophet S.A.W's daughter " +
		"Hazrat Fatima (R.A).\n" +
		"----*----\n" +
		"Khubaib Ibn Adey (R.A) was martyred in Mekkah.\n" +
		"***",
		
		// 2
		"Rabi-Al-Awaal\n" +
		"(Means: The first month of spring)\n" +
		"Third month of Islamic year.\n\n" +

		"The Holy Prophet Muhammad (S.A.W) " +
		"was born in this month.\n" +
		"----*----\n" +
		"The Holy Prophet Muhammad (S.A.W) " +
		"migrated from Mekkah to Madina.\n" +
		"----*----\n" +

		"Ruqaya (R.A) the daughter of " +
		"Prophet Muhammad (S.A.W) was " +
		"born in this month.\n" +
		"----*----\n" +
		"Wife of Prophet Muhammad (S.A.W), " +
		"Hazrat Zainab (R.A), passed away.\n"
		+ "***",
		
		// 3
		"Rabi-Al-Thani\n" +
		"(Means: The second month of spring)\n" +
		"Forth month of Islamic year.\n\n" +

		"Hazrat Khuaja Nizamuddin passed away " +
		"in this month. Also, Hazrat Sheikh " +
		"Abdul Qadir Jilanee passed away at the age of 90.\n"
		+ "----*----\n" +

		"In this month, Muslims all over the world give " +
		"charity to the poor in the name of " +
		"Prophet Muhammad (S.A.W) and the Aulia " +
		"of Allah (S.W.T).\n"
		+ "***",
		
		// 4
		"Jummad-Al–Awwal\n" +
		"(Means: Dry/First month of Summer)\n" +
		"Fifth month of Islamic year.\n\n" +

		"A battle took place on 8 A.H and was named " +
		"after a famous city in Syria, Moota. Prophet Muhammad (S.A.W) never " +
		"participated in this battle. Hazrat Zaid Haritha was one of the appointed " +
		"Generals by the Prophet Muhammad (S.A.W) for the Battle. In the same Battle, " +
		"Hazrat Khalid Ibn Wahid, another General appointed by the Prophet Muhammad (S.A.W) " +
		"was proclaimed as being One of the swords of Allah (S.W.T).\n" +
		"----*----\n" +

		"The Prophet Muhammad (S.A.W) married his first wife, " +
		"Hazrat Khadijah (R.A) 15 years prior to the prophecy.\n"+
		"----*----\n" +

		"The Prophet Muhammad (S.A.W)'s grandfather " +
		"Abdul Mutlalib passed away " +
		"32 years prior to " +
		"Prophecy.\n"+ "***",
		
		// 5
		"Jumada-Al-Thani\n" +
		"(Means: Second month of summer)\n" +
		"The Sixth month of Islamic year.\n\n" +
		"Abu Salama (R.A) one of the companions of " +
		"Prophet Muhammad (S.A.W) passed away.\n"
		+ "----*----\n" +

		"Battle of Salaasil took place in this month.\n" +
		"***\n"
		,
		// 6
		"Rajab\n" +
		"(Means: Respect or honor.)\n" +
		"The Seventh month of Islamic year.\n\n" +

		"It is another sacred month in which fighting " +
		"is traditionally forbidden.\n" +
		"----*----\n" +

		"Prophet Muhammad (S.A.W) was ascended to Heaven on " +
		"the 27th of Rajab.\n" +
		"----*----\n" +

		"Hazrat Bilal Ibn Haritha (R.A) brought congregation of four" +
		" hundred men named 'Bon Muzeena' in the presence of the Holy Prophet Muhammad (S.A.W). They all embraced " +
		"Islam and became followers of the Prophet Muhammad (S.A.W) in the year 5 A.H.\n" +
		"***\n",
		
		// 7
		"Shaban\n" +
		"(Means: Scattered)\n" +
		"The Eighth month of Islamic year.\n\n" +

		"The time when Arab tribes dispersed to find water.\n"
		+ "----*----\n"
		+

		"Fasting in the blessed month of Ramadaan was made compulsory " +
		"in the year 2 A.H on the 25th of Shaban.\n" +
		"----*----\n" +

		"The direction was adopted for Salaah towards Ka'aba in Mekkah.\n"
		+

		"----*----\n" +
		"The Aayah of Tayammum (Purifying with sand " +
		"before Salaah) was revealed, 5 A.H.\n"
		+

		"----*----\n" +
		"The daughter of Prophet (S.A.W) Umme Kulthum " +
		"passed away form this World, 9 A.H.\n"
		+ "***\n",
		
		// 8
		"Ramadaan\n" +
		"(Means: Ramadan comes " +
		"from the Arabic word “Ramadha” " +
		"which means “Intense heat”)\n" +
		"The Ninth month of Islamic year.\n\n" +
		"The month of fasting is coincided with the summer month.\n" +
		"----*----\n" +

		"'Ramadha' is one of Allah's name and HE burns " +
		"all the sins in this month, again burning connotates “HEAT”.\n" +
		"----*----\n" +


		"The first battle in Islamic history took place in this month, " +
		"called The battle of Badr.\n" +
		"----*----\n" +

		"Victory of Mekkah took place in this month " +
		"by entering Mekkah on the 18th of Ramadaan.\n" +
		"----*----\n" +

		"On the 27th night of Ramadan the Quran was revealed " +
		"from the 'Lauhe Mahfooz' (on the 7th Sky) to the first " +
		"of the skies.\n" +
		"----*----\n" +

		"Prophet Muhammad (S.A.W)'s first wife Hazrat Khadija passed away.\n" +
		"***\n",
		
		// 9
		"Shawwal\n" +
		"(Means: Breakage)\n" +
		"The Tenth month of Islamic year.\n\n" +
		"The first day of Shawwal is Eid-Ul-Fitr and also the day of forgiveness.\n"
		+ "----*----\n" +

		"The Battle of Uhud took place.\n" +
		"----*----\n" +

		"Prophet Muhammad (S.A.W)’s uncle, Abu Talib, departed " +
		"from this world in the middle of Shawwal in the year 5 A.H.\n" +
		"----*----\n" +

		"Hazrat Aa'ishah Siddiqah (R.A.) was married " +
		"to Prophet Muhammad (S.A.W) in Shawwal.\n" +
		"***",
		
		// 10
		"Zul-Qa-dah\n" +
		"(Means: The word Qa-Dah means Sit)\n" +
		"The Eleventh month of Islamic year.\n\n" +

		"It is the third sacred month in which fighting is forbidden.\n" +
		"----*----\n" +

		"The people used to stop business during this month " +
		"and prepare for Hajj.\n" +
		"----*----\n" +

		"The battle of “khandaq” (trench) or Ahzab took place in 5th A.H.\n" +
		"----*----\n" +

		"The return to Prophet Muhammad (S.A.W) and his " +
		"Companions in 7 A.H.\n" +
		"***",
		
		// 11

		"Zul-Hijjah\n" +
		"(Means: Hajj (Pilgrimage)\n" +
		"The last month of lslamic Calendar and the last sacred month.\n\n" +

		"The Prophet Muhammad (S.A.W) performed the farewell Hajj and " +
		"gave the historic sermon known as the “Farewell sermon”.\n" +
		"----*----\n" +

		"Uthman was the third Caliph.\n" +
		"----*----\n" +

		"Prophet Muhammad (S.A.W) laid his last farewell sermon " +
		"on the 9th day of " +
		"Zul-Hijjah. This day is called the day of Arafat.\n" +
		"***"


};


/**
 * Saves the adjustment and stops the review timer only if it was started; reviewAlertTimer stays
 * null otherwise.
 */
public void onDestroy() {

// Writes valueSet under the key that getAdjustedValue reads, so the adjustment is there again on
// the next start.
setAdjustValue(valueSet);
finish();
if(runCounter==true)
	reviewAlertTimer.cancel();
super.onDestroy();

}


/**
 * Delegates to onDestroy, so calling it saves the adjustment, finishes the activity and cancels a
 * started review timer.
 */
public void OnStop() {

onDestroy();

}


public void onCreate(Bundle savedInstanceState) {


super.onCreate(savedInstanceState);

// Loaded here because setMoonImage starts myFadeInAnimation on the moon view during startup.
myFadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
 myFadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
 
// Both typefaces must exist before initLayout, which applies them to the text views.
tfForHijriMonth = Typeface.createFromAsset(getAssets(),
"data/fonts/papyrus.ttf");


tfForMoon = Typeface.createFromAsset(getAssets(),
"data/fonts/Copperplate.ttf");

// Has to come before setContentView; the framework refuses window feature requests once content is
// set.
requestWindowFeature(Window.FEATURE_NO_TITLE);  


// Example: a value of 7.0 falls in the 6.0–8.5 range and loads homepage. Below 1.5 none of the
// branches sets a layout.
deviceSize = ConvertInchForDevice.convertInch(this);
if (deviceSize >= 8.5) {

	setContentView(R.layout.editeddatepicker);
} else if (6.0 <= deviceSize && deviceSize < 8.5) {

	setContentView(R.layout.homepage);
} else if (1.5 <= deviceSize && deviceSize < 6.0) {
	setContentView(R.layout.lowhomepage);
}

// app_preferences must be assigned before getAdjustedValue, which reads from it.
app_preferences = PreferenceManager.getDefaultSharedPreferences(this);
getAdjustedValue();


// Binds all views; every call after this line depends on the bound fields.
initLayout();

event_Text.setVisibility(TextView.INVISIBLE);
// The event text stays hidden until EventTextTimer finishes, 4 s after start.
EventTextTimer counter = new EventTextTimer(4000, 1000);
counter.start();

btnHadd.setBackgroundResource(R.drawable.addbutton);
btnHsub.setBackgroundResource(R.drawable.subbutton);

// initLayout set both labels to "0". With a positive adjustment the add button shows it and the
// subtract label is blank; at 0 both show 0.
if(valueSet>0){
btnHadd.setText(""+valueSet);
btnHsub.setText("");
}
else {


	btnHadd.setText(""+valueSet);
	btnHsub.setText(""+valueSet);
		
}
// Startup order: today's date goes into yy/mm/dd, DateChangingEffect fills the month arrays,
// moonPhaseTextDisplay reads them, and then the picker is bound to the date.
setToday();
	setTodayMoonPhase();


	DateChangingEffect();
	moonPhaseTextDisplay();
	datePikerSetup(yy,mm,dd);
	setMoonImage(yy,mm,dd);


// Opens the info page. FLAG_ACTIVITY_CLEAR_TOP reuses an InfoPageActivity already in the task and
// closes whatever sits above it.
apps_info.setOnClickListener(new OnClickListener()

{

public void onClick(View v)

{

Intent gotoInfoPage = new Intent(HijriCalendarActivity.this, InfoPageActivity.class);
gotoInfoPage.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
startActivity(gotoInfoPage);

}

}

);


// Increments before the action runs. HizriAddButtonAction then clamps the value to 2, updates both
// labels and redraws the Hijri date and age.
btnHadd.setOnClickListener(new OnClickListener()

{

public void onClick(View v) 

{

	valueSet++;
	
HizriAddButtonAction();

}

}) ;


// Decrements before the action runs. HizriSubButtonAction then clamps the value to 0 and redraws
// the Hijri date and age with it.
btnHsub.setOnClickListener(new OnClickListener() {

public void onClick(View v) {

valueSet--;
		HizriSubButtonAction();

}

});


// Resets the selection to now and redraws. setChangingDateMoonPhase also refreshes the moon image,
// and the final setText applies valueSet over the unadjusted date that DateChangingEffect wrote.
btnToday.setOnClickListener(new OnClickListener()

{

@Override

public void onClick(View v)

{

setToday();
	setTodayMoonPhase();
	setChangingDateMoonPhase();


	DateChangingEffect();
	moonPhaseTextDisplay();
	datePikerSetup(yy,mm,dd);

hijri_date.setText(DateHigri.writeIslamicDate(yy,mm,dd,valueSet));


event_Text.setVisibility(TextView.INVISIBLE);
EventTextTimer counter = new EventTextTimer(2000, 1000);
counter.start();

}

}) ;


btnSetDate.setOnClickListener(new OnClickListener()

{

@Override

// Set date from PickerView

public void onClick(View v)

{

// Applies the date last chosen in the picker, since onDateChanged already wrote yy/mm/dd. An
// exception stops the redraw at the step that threw; the steps before it stay applied.
try{
	// setChangingDate first rolls out-of-range picker values over through GregorianCalendar; the
	// later steps then use the normalized fields.
	setChangingDate();
	setChangingDateMoonPhase();
	setTodayMoonPhase();
	DateChangingEffect();
	moonPhaseTextDisplay();
	datePikerSetup(yy,mm,dd);
	hijri_date.setText(DateHigri.writeIslamicDate(yy,mm,dd,valueSet));

event_Text.setVisibility(TextView.INVISIBLE);
EventTextTimer counter = new EventTextTimer(2000, 1000);
counter.start();


}

catch (Exception e) {

}

}

}) ;
// Draws the picture for the clock's month and day, using the indexes initLayout set.
setCalendarImage(ChangeIndex, ChangeIndexDay);


//Dialog Box of CalenderImage

calendarImageView.setOnClickListener(new OnClickListener(){
public void onClick(View arg0) {
	
	myDialog = new Dialog(HijriCalendarActivity.this);
	caledar_text_flag=1;
			

myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);  
 
// Picks the dialog layout from the same three deviceSize ranges as the main layout.
if (deviceSize >= 8.5) {

	myDialog.setContentView(R.layout.mydialog10);
} else if (6.0 <= deviceSize && deviceSize < 8.5) {

	myDialog.setContentView(R.layout.mydialog7);
} else if (1.5 <= deviceSize && deviceSize < 6.0) {
	myDialog.setContentView(R.layout.mydialog3);
}
	
			myDialog.setCancelable(true);
			
   
		Button button=(Button)myDialog.findViewById(R.id.Btn1);
		
		ImageView dlogimage=(ImageView)myDialog.findViewById(R.id.dialogimage);
		
		ImageView infoimage=(ImageView)myDialog.findViewById(R.id.imageinfo);
		info=(TextView)myDialog.findViewById(R.id.infoView1);
	
		// Reads the same row and column as the small calendar picture, so the enlarged image
		// matches it. Resizeimage scales it to the sizes 520 and 950.
		dlogimage.setImageBitmap(Resizeimage.getResizedBitmap(BitmapFactory.decodeResource
				(getResources(),calendarImageIDs[ChangeIndex][arrayindex]),520,950));
	
		// on touch of info image
		infoimage.setOnTouchListener(     new View.OnTouchListener() {			
			
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// Each touch-down toggles the mosque text on or off. caledar_text_flag is
					// reset to 1 each time the dialog opens, since it opens hidden.
					if(caledar_text_flag==1) {
						info.setTypeface(tfForHijriMonth, Typeface.BOLD);
						info.setText(MosqueText[ChangeIndex][arrayindex]);
						info.setVisibility(View.VISIBLE);
					    caledar_text_flag=0;
					    }
					else {
						info.setText("");
						info.setVisibility(View.INVISIBLE); 
						caledar_text_flag=1;
					}
					break;
			
					
				}
				// Returning true keeps this view receiving the rest of the gesture, but only
				// ACTION_DOWN changes anything, so one tap toggles the text once.
				return true;
			}
		          });
		
		button.setOnClickListener(new OnClickListener(){


public void onClick(View v)

{ 
	// Resets the flag so the next dialog's first touch shows the text.
	caledar_text_flag=1;
	myDialog.dismiss();
	
}
});


myDialog.show();	
}
});

// Repeats the Set Date redraw at startup with today's fields. The empty catch means a throwing
// step ends the sequence without ending onCreate.
try{
	setChangingDate();
	setChangingDateMoonPhase();
	setTodayMoonPhase();
	DateChangingEffect();
	moonPhaseTextDisplay();
	datePikerSetup(yy,mm,dd);
	hijri_date.setText(DateHigri.writeIslamicDate(yy,mm,dd,valueSet));
}
catch (Exception e) {

							}

// Cancels an earlier timer of this instance before a new one may be created.
if(runCounter==true)
	reviewAlertTimer.cancel();
			Random generator = new Random(); 
			 

			if (ReviewAlert.askme == false
					&& ReviewAlert.isShowReviewAlart == false) {
			
				// nextInt(60) gives 0–59, so the prompt fires after 10 to 69 seconds; for example,
				// 25 gives (25+10)*1000 = 35000 ms.
				reviewAlertTimer = new ReviewAlertTimer((generator.nextInt(60)+10)*1000, 1000);
				runCounter=true;
				reviewAlertTimer.start();
			}

}


/**
 * 0-based month (January is 0), the same scale as mm and the calendarImageIDs rows.
 */
public int currentMonth() {

	int mMonth= Calendar.getInstance().get(Calendar.MONTH) ;
	return mMonth ;	

}
/**
 * Day of the month, 1-based.
 */
public int currentDay(){
int mDay= Calendar.getInstance().get(Calendar.DATE) ;

return mDay ;	

	
}


//onPause Method
protected void onPause() {
// Cancelling here means a prompt is not shown while the activity is paused. Only onCreate starts a
// new timer.
if(runCounter==true)
	reviewAlertTimer.cancel();
	super.onPause();
}


/**
 * commit writes synchronously, so the value is stored before onDestroy goes on.
 */
void setAdjustValue(int value) 

{

SharedPreferences.Editor editor1 = app_preferences.edit();

editor1.putInt("adjustvalue", value);	

	editor1.commit();
	
}

void getAdjustedValue() 

{

// Falls back to 0 when the key has never been saved.
valueSet = app_preferences.getInt("adjustvalue", 0);

}


/**
 * Binds every view and applies the typefaces. It must run after setContentView and after tfForMoon
 * and tfForHijriMonth are created.
 */
public void initLayout() 

{

background=(ImageView)findViewById(R.id.page);
mScanner=(ImageView)findViewById(R.id.page2);


datePicker =  (DatePicker)findViewById(R.id.datePicker1) ;

calendarImageView=(ImageView)findViewById(R.id.calendarPicture) ;

apps_info= (ImageView)findViewById(R.id.appsinfo) ;


moonImageView=(ImageView)findViewById(R.id.imageView1) ;

// Sets the picture indexes from the clock so setCalendarImage can run before any date is chosen.
ChangeIndex = currentMonth();
ChangeIndexDay= currentDay();
age =(TextView)findViewById(R.id.age) ;
hijri_date =(TextView)findViewById(R.id.hijri_date) ;
event_Text =(TextView)findViewById(R.id.eventText) ;
islamicAge=(TextView)findViewById(R.id.islamicAge) ;
illumination_text=(TextView)findViewById(R.id.txtillution);
darkness_text=(TextView)findViewById(R.id.txtdarkness);
fullmoon_text=(TextView)findViewById(R.id.txtfullmoon);
newmoon_text=(TextView)findViewById(R.id.txtnewmoon);
txtquatermoon=(TextView)findViewById(R.id.txtquatermoon);
moonphasetitle_text=(TextView)findViewById(R.id.moontitle);
moonphasedate_text=(TextView)findViewById(R.id.phasedate);

btnToday = (Button)findViewById(R.id.button1) ;

btnSetDate = (Button)findViewById(R.id.button2) ;
islamicAgeLabel=(TextView)findViewById(R.id.islamicAgeLabel) ;
englishAgeLabel = (TextView)findViewById(R.id.textView1) ;

hijri_date.setTypeface(tfForMoon, Typeface.BOLD);
age.setTypeface(tfForMoon, Typeface.BOLD);
islamicAge.setTypeface(tfForMoon, Typeface.BOLD);
islamicAgeLabel.setTypeface(tfForMoon, Typeface.BOLD);
englishAgeLabel.setTypeface(tfForMoon, Typeface.BOLD);
illumination_text.setTypeface(tfForMoon, Typeface.BOLD);
darkness_text.setTypeface(tfForMoon, Typeface.BOLD);
fullmoon_text.setTypeface(tfForMoon, Typeface.BOLD);
newmoon_text.setTypeface(tfForMoon, Typeface.BOLD);
txtquatermoon.setTypeface(tfForMoon, Typeface.BOLD);
event_Text.setTypeface(tfForHijriMonth, Typeface.BOLD);
canvas_layout=(RelativeLayout) findViewById(R.id.canvasLayout);
listview = (HorizontialListView)findViewById(R.id.listview);


// The adapter is attached while moonPhaseText is still null, so the strip is empty until
// DateChangingEffect fills the arrays.
listview.setAdapter(mAdapter ); 

btnHsub = (Button)findViewById(R.id.button3) ;

btnHadd = (Button)findViewById(R.id.button4) ;

// Placeholder labels; onCreate rewrites them from the stored adjustment right after loading it.
btnHadd.setText("0");
btnHsub.setText("0");

}

/**
 * Fills the date and time fields from the clock (month 0-based) and shows the adjusted Hijri date
 * for them.
 */
public void setToday() {

Calendar c = Calendar.getInstance();
yy = c.get(Calendar.YEAR);
mm = c.get(Calendar.MONTH);
dd = c.get(Calendar.DAY_OF_MONTH); 
h = c.get(Calendar.HOUR);
m = c.get(Calendar.MINUTE); 
s = c.get(Calendar.SECOND); 

hijri_date.setText(DateHigri.writeIslamicDate(yy,mm,dd,valueSet));

}

/**
 * Uses the current instant regardless of the selected date; later calls in the same handler
 * overwrite moonphase again.
 */
public void setTodayMoonPhase() {
	

	Calendar c=Calendar.getInstance();
	long current=c.getTimeInMillis();
	moonphase = PhaseOfMoon.MoonPhase( current );
	
}

/**
 * GregorianCalendar is lenient by default, so reading the fields back rolls overflow into the next
 * unit; day 31 of a 30-day month comes back as day 1 of the next month. The method then shows the
 * adjusted Hijri date and the moon image for the result.
 */
public void setChangingDate() { 

Calendar dateValue =
new GregorianCalendar(yy,mm, dd,h,m,s);

yy = dateValue.get(Calendar.YEAR);
mm = dateValue.get(Calendar.MONTH);
dd = dateValue.get(Calendar.DAY_OF_MONTH); 
h = dateValue.get(Calendar.HOUR);
m = dateValue.get(Calendar.MINUTE); 
s = dateValue.get(Calendar.SECOND); 

hijri_date.setText(DateHigri.writeIslamicDate(yy,mm,dd,valueSet));
setMoonImage(yy,mm,dd);

}

/**
 * Keeps the selected date but takes the clock's current hour, minute and second, so the phase is
 * computed for the selected day at that time of day.
 */
public void setChangingDateMoonPhase() { 
	Calendar c1 = Calendar.getInstance();
	h = c1.get(Calendar.HOUR);
	m = c1.get(Calendar.MINUTE); 
	s = c1.get(Calendar.SECOND);
	
Calendar dateValue =
new GregorianCalendar(yy,mm, dd,h,m,s);

long current=dateValue.getTimeInMillis();
	moonphase = PhaseOfMoon.MoonPhase( current );

setMoonImage(yy,mm,dd);

}

/**
 * Syncs the picture indexes to the date, then redraws the Hijri date and age, the Gregorian age,
 * the picture, the page animation, the event text and the month arrays. Setting the adapter again
 * makes the strip re-read the new arrays; any exception from it is swallowed.
 */
public void DateChangingEffect( ) {
	
	ChangeIndex = mm;
	ChangeIndexDay=dd;
	higriDate(yy,mm,dd); 
NormalAge(dd , mm ,yy);
setCalendarImage(mm, dd);

	pageAnimation( );
	eventTextDisplay();
	moonPhasesDaybyDay(yy,mm,dd);
	try{
listview.setAdapter(mAdapter);
	}catch(Exception ex){
}

}

/**
 * Label rules after an increment: at 1 or 2 the add button shows the value and the subtract label
 * is blank. Anything above 2 is clamped back to 2.
 */
public void HizriAddButtonAction() {

	if(valueSet==0){
		btnHadd.setText(""+valueSet);
		btnHsub.setText(""+valueSet);
	}
	if (valueSet==1) {
		btnHadd.setText(""+valueSet);
		btnHsub.setText("");
		
	}
	
	else if(valueSet>=2){
		valueSet=2;
		btnHadd.setText(""+valueSet);
		btnHsub.setText("");
		
	}

hijri_date.setText(DateHigri.writeIslamicDate(yy,mm,dd,valueSet));

// The leap-year test uses the Gregorian year yy and is passed as 1 or 0.
if(IsLeapYear(yy))
islamicAge.setText(DateHigri.HijriAge(yy,mm,dd,1,valueSet));

else
		
islamicAge.setText(DateHigri.HijriAge(yy,mm,dd,0,valueSet));
	
	
}


/**
 * Label rules after a decrement: at 0 both buttons show 0, while at 1 or 2 the subtract button
 * shows the value and the add label is blank. Anything below 0 is clamped to 0.
 */
public void HizriSubButtonAction() {

	if(valueSet<=0) {
		valueSet=0;
		btnHadd.setText(""+valueSet);
		btnHsub.setText(""+valueSet);
		 
	}
	if(valueSet==1) {
		btnHadd.setText("");
	   btnHsub.setText("" + valueSet);

	}
	
	else if(valueSet==2) {
		btnHadd.setText("");
		   btnHsub.setText(""+valueSet);

	}
	
	hijri_date.setText(DateHigri.writeIslamicDate(yy,mm,dd,valueSet));

	
if(IsLeapYear(yy))
	
islamicAge.setText(DateHigri.HijriAge(yy,mm,dd,1,valueSet));

else
islamicAge.setText(DateHigri.HijriAge(yy,mm,dd,0,valueSet));


}

/**
 * init both sets the picker's date and replaces its listener. The listener only writes yy/mm/dd,
 * so the screen does not change until Set Date reads them.
 */
public void datePikerSetup(int mYear, int mMonth, int mDay) 

{

datePicker.init(mYear, mMonth,mDay, new OnDateChangedListener() 

{ 

public void onDateChanged(DatePicker view, int year,

int monthOfYear, int dayOfMonth)

{ 

dd = dayOfMonth;
mm= monthOfYear;
yy = year;

}

});

}

/**
 * Returns the current picture row, which is the 0-based month last set.
 */
public int ImageIndexReturn(){
	return ChangeIndex;
}

// Picks the moon image from the day's illumination and whether it grows or shrinks since the day before
public void setMoonImage(int mYear, int mMonth, int mDay) {
	// computeMoonPhase expects a 1-based month, hence the +1.
	computeMoonPhase(mYear, mMonth+1, mDay);
	Calendar css=new GregorianCalendar(yy,mm,dd);
	long current=css.getTimeInMillis();
	moonphase = PhaseOfMoon.MoonPhase( current );
	// Illumination percent from the phase angle, rounded: an angle of 0 gives 0, π/2 gives 50 and
	// π gives 100.
	int percentCurrent = (int)(50*(1 - Math.cos(moonphase)) + 0.5);
	css.add(Calendar.DAY_OF_MONTH, -1);
	long previous=css.getTimeInMillis();
	moonphase = PhaseOfMoon.MoonPhase( previous );
	int percentPrevious = (int)(50*(1 - Math.cos(moonphase)) + 0.5);
	// Exactly 0 and 100 use dedicated images; only values from 1 to 99 use IMAGE_LOOKUP.
	if(percentCurrent <= 0) {
		moonImageView.setBackgroundResource(R.drawable.moon0);
	} else if(percentCurrent >= 100) {
		moonImageView.setBackgroundResource(R.drawable.moon15);
	} else {
		// Splits 1–99 into indexes 0–13: 1 gives ceil(0.14)-1 = 0, 50 gives ceil(7.07)-1 = 7, and
		// 98 gives ceil(13.86)-1 = 13.
		int index = (int) Math.ceil(percentCurrent / 7.071428571428571) - 1;
		// When the percent is not below yesterday's, the image comes from the first 14 entries;
		// otherwise it comes from the mirrored slot in the last 14. Index 7 waning, for example,
		// reads entry 28-7-1 = 20.
		if(percentCurrent >= percentPrevious)
			moonImageView.setBackgroundResource(IMAGE_LOOKUP[index]);
		else
			moonImageView.setBackgroundResource(IMAGE_LOOKUP[IMAGE_LOOKUP.length - index - 1]);
	}
	// Runs the fade-in that onCreate loaded, each time the image changes.
	moonImageView.startAnimation(myFadeInAnimation);
}

/**
 * Days 1–15 use column 0 and every other value uses column 1, including 0 and negative days. month
 * must be 0–11 to index a row.
 */
public void setCalendarImage(int month,int day) { 

	if(day <16 && day>0)
		arrayindex=0;
	else
		arrayindex=1;
	calendarImageView.setImageBitmap(Resizeimage.getResizedBitmap(BitmapFactory.decodeResource
			(getResources(),calendarImageIDs[month][arrayindex]),350,500));

}


// Event text display

public void eventTextDisplay(){
	 
	// The value is used as a 0-based index into evnText's twelve entries.
	int monthposition = DateHigri.tMonth;
	
	event_Text.setText(evnText[monthposition]);

		
	}


/**
 * Chooses a 183-pixel vertical slide when width is from 600 up to 1279, and 246 pixels otherwise.
 */
public void pageAnimation() {
	if(width >= 600 && width <1280)
	mAnimation = new TranslateAnimation(0, 0.0f, 0.0f, 183f);
	else
	    mAnimation = new TranslateAnimation(0, 0.0f, 0.0f, 246f);
	   mAnimation.setDuration(1000); 
	     // Keeps the scanner at the end of the slide once the animation completes, instead of
	     // snapping back.
	     mAnimation.setFillAfter(true); 
	    mAnimation.setRepeatCount(0);
	   mAnimation.setRepeatMode(Animation.INFINITE); 

		// setAnimation attaches the slide so it plays when the view is next drawn; making the
		// views visible lets that happen.
		mScanner.setAnimation(mAnimation); 
		
		mScanner.setVisibility(View.VISIBLE);

		background.setVisibility(View.VISIBLE);

}


/**
 * Writes the Hijri date with an adjustment of 0, while the Hijri age uses valueSet. Callers that
 * follow up with writeIslamicDate(...valueSet) replace the date text.
 */
private void higriDate(int y, int m ,int d){
	hijri_date.setText(DateHigri.writeIslamicDate(y,m,d,0));
	
	if(IsLeapYear(y))
		islamicAge.setText(DateHigri.HijriAge(y,m,d,1,valueSet));
	
	else
			
	islamicAge.setText(DateHigri.HijriAge(y,m,d,0,valueSet));
	
				}


//function for day age normal
private void NormalAge( int day, int month, int year) {
	
	
	     // The selected date acts as the birth date and the current instant as today, so a future
	     // selection yields a negative year.
	     dateOfYourBirth = new GregorianCalendar(year, month, day);

	     today_forage = Calendar.getInstance();

	     DateDifference(dateOfYourBirth, today_forage);

	}


	/**
	 * Gregorian rule: 2000 is a leap year (divisible by 400), 1900 is not (divisible by 100 but
	 * not by 400), 2024 is (divisible by 4). Negative years always return false.
	 */
	public boolean IsLeapYear(int year) {

		if (year >= 0) {

			if (year % 400 == 0)

				return true;

			else if (year % 100 == 0)

				return false;

			else if (year % 4 == 0)

				return true;

			else

				return false;

		}

		return false;

	}


	/**
	 * Subtracts field by field, borrowing a fixed 30 days and 12 months. Example: birth on day 20,
	 * month 3, year Y, with today on day 5, month 1, year Y+24. Since 20 > 5, today's day becomes
	 * 35 and the birth month 4, giving 15 days. Since 4 > 1, today's month becomes 13 and the
	 * birth year Y+1, giving 9 months and 23 years.
	 */
	public void DateDifference(Calendar d1, Calendar d2) {

		int englishBirthYear = d1.get(Calendar.YEAR);

		int englishBirthMonth = d1.get(Calendar.MONTH) + 1;

		int englishBirthDay = d1.get(Calendar.DAY_OF_MONTH);


	int englishTodayYear = d2.get(Calendar.YEAR);

		int englishTodayMonth = d2.get(Calendar.MONTH) + 1;

		int englishTodayDay = d2.get(Calendar.DAY_OF_MONTH);

		int englishDay, englishMonth, englishYear;

		String outputEnglishAge = null;


/*-------------Normal Gregorian Age Calculation----------*/


if (englishBirthDay > englishTodayDay)

			{

		// The borrow adds a fixed 30 days whatever the month's real length, so day counts near
		// month ends can be off by one or two.
		englishTodayDay += 30;

		englishBirthMonth += 1;

		}

		englishDay = englishTodayDay - englishBirthDay;


		if (englishBirthMonth > englishTodayMonth)

			{

			englishTodayMonth += 12;

			englishBirthYear += 1;

		}

		englishMonth = englishTodayMonth - englishBirthMonth;


		englishYear = englishTodayYear - englishBirthYear;

	
		outputEnglishAge = "" + englishYear + " Years " + englishMonth + " Months "
				+ englishDay + " " + "Days";

		// A negative year count means the selected date is after today.
		if(englishYear<0)
		         age.setText("Not Born Yet.");
		else
		        age.setText(outputEnglishAge);

		}


	/**
	 * Shows the selected day's illumination, then the full moon, new moon and quarter times around
	 * it. moonPhasesDaybyDay must already have run for this month, because putCurrent and the time
	 * formatters read its arrays and date strings.
	 */
	public void moonPhaseTextDisplay(){
		Calendar c=new GregorianCalendar(yy,mm,dd);
		long current=c.getTimeInMillis();
		moonphase = PhaseOfMoon.MoonPhase( current );
		
		// Computes the phase at midnight of the selected day, which is what putCurrent uses for
		// the percent.
		putCurrent(current, moonphase);
		
		 // Full-moon time for phase angle π, searched from the selected day.
		 fullTime = PhaseOfMoon.TimeOf(Math.PI,current);
		 putFull(fullTime);
		 // Starts the new-moon search half a lunar month from the full moon, stepping back one
		 // lunar month when the full moon lies after the selected day, so the search begins before
		 // that full moon.
		 newTime=fullTime+PhaseOfMoon.LMonth()*1/2;
		 if(fullTime>current) newTime=newTime-PhaseOfMoon.LMonth();
		 newTime=PhaseOfMoon.TimeOf(0,newTime);

			putNew(newTime);

		 // Going from full toward a later new moon passes the last quarter at 3π/2; going from new
		 // toward a later full moon passes the first quarter at π/2. Either search starts midway
		 // between the two instants.
		 if(newTime>fullTime)
		putQuarter(PhaseOfMoon.TimeOf(3*Math.PI/2,(fullTime+newTime)/2),LASTQUARTER);
		 else
			 putQuarter(PhaseOfMoon.TimeOf(Math.PI/2,(fullTime+newTime)/2),FIRSTQUARTER);
	}


	/**
	 * Prefixes the chosen label and wraps the formatted time in brackets.
	 */
	public void  putQuarter(long time,boolean lastQuarter) {

		String s;	
		 	if(lastQuarter) s="Last Quarter :";
		
		 	else
			s= "First Quarter :";

		txtquatermoon.setText(s+"[ "+quarterTime2String(time)+" ]");

}

	
	/**
	 * Date.toGMTString yields text like "5 Mar 2020 14:30:00 GMT". The first ':' marks
	 * the hour. time1 is everything from the hour on, so the result is the stored new-moon day
	 * followed by that time.
	 */
	private String newMoonTime2String( long time ) {
		// Stays as the result when toGMTString's text cannot be split and an
		// IllegalArgumentException is thrown.
		String s = "Sorry - date out of range";
		try {
			Date date = new Date( time );
			String s1 = date.toGMTString();
			int i = s1.indexOf( ':' );
			String day = s1.substring( 0, i - 2 );
			String time1 = s1.substring( i - 2 );
			if ( i >= 0 ) {
				i = s1.indexOf( ':', i + 1 );
			}
			if ( i >= 0 ) {
				s1 = s1.substring( 0, i ) + s1.substring( i + 3 );
			}

			// newMoonDate is written only when it lies in the instant's month and year; when the
			// month shown has no 0% day, or the new moon falls in another month, the instant's own
			// day is written.
			s = (newMoonDate.endsWith(day.substring(day.indexOf(' ')).trim()) ? newMoonDate : day).trim() + " " + time1.trim() ;
		} catch( IllegalArgumentException e ) {
			// no action required
		}
		return s;
	}
	
	
	/**
	 * Removes only the seconds: with "5 Mar 2020 14:30:00 GMT" the second ':' sits after the
	 * minutes, and cutting it plus the two digits after it leaves "5 Mar 2020 14:30 GMT".
	 */
	private String quarterTime2String( long time ) {
		String s;
		try {
			Date date = new Date( time );
			s = date.toGMTString();
			int i = s.indexOf( ':' );
			String day = s.substring( 0, i - 2 );
			String time1 = s.substring( i - 2 );
			if ( i >= 0 ) {
				i = s.indexOf( ':', i + 1 );
			}
			if ( i >= 0 ) {
				s = s.substring( 0, i ) + s.substring( i + 3 );
			}
		} catch( IllegalArgumentException e ) {
			s = "Sorry - date out of range";
		}
		return s;
	 }
	
		
	/**
	 * Wraps the new-moon time in brackets, using the month's recorded new-moon day when it
	 * matches.
	 */
	public void  putNew(long time) {
		newmoon_text.setText("New Moon :[ "+newMoonTime2String(time)+" ]");

}

	
	 /**
	  * Percent ranges from 0 to 100 because cos stays within -1 to 1. Angles below π count as
	  * waxing, the rest as waning. pc is composed here but not displayed by this method.
	  */
	 public void putCurrent( long time, double phase ) {
			int percent = (int)(50*(1 - Math.cos(phase)) + 0.5);
			String ww;
			if( phase < Math.PI )
				ww = "Waxing";
			else
				ww = "Waning";
			if( percent == 100 )
				pc = "The Moon is almost full " + ww;
			else if( percent == 0 )
				pc = "The Moon is almost new " + ww;
			else
				pc = "The Moon is " + percent + "% of full " + ww;
			
			illumination_text.setText("Illumination:"+percent +" %");
			darkness_text.setText("Darkness: "+(100-percent)+ " %");
			
			// Needs the moonPhaseText array for the same month, since it reads entry dd-1.
			moonphasetitle_text.setText(moonPhaseText[dd-1]);
			// Shows day.month.year with the month converted to 1-based.
			moonphasedate_text.setText("["+(dd)+"."+(mm+1)+"."+yy+"]");
}
	 
	 
	/**
	 * Wraps the full-moon time in brackets, using the month's recorded full-moon day when it
	 * matches.
	 */
	public void putFull(long time) {

		fullmoon_text.setText("Full Moon :[ "+fullMoonTime2String(time)+" ]");

	}
	 
	/**
	 * Same splitting as newMoonTime2String, but compares against fullMoonDate.
	 */
	private String fullMoonTime2String( long time ) {
		String s = "Sorry - date out of range";
		try {
			Date date = new Date( time );
			String s1 = date.toGMTString();
			int i = s1.indexOf( ':' );
			String day = s1.substring( 0, i - 2 );
			String time1 = s1.substring( i - 2 );
			if ( i >= 0 ) {
				i = s1.indexOf( ':', i + 1 );
			}
			if ( i >= 0 ) {
				s1 = s1.substring( 0, i ) + s1.substring( i + 3 );
			}
			// fullMoonDate is written only when it lies in the instant's month and year; when the
			// month shown has no 100% day, or the full moon falls in another month, the instant's
			// own day is written.
			s = (fullMoonDate.endsWith(day.substring(day.indexOf(' ')).trim()) ? fullMoonDate : day).trim() + " " + time1.trim();
			
		} catch( IllegalArgumentException e ) {
			// no action required
		}
		return s;
	}
	 

	
	 /**
	  * Fills one entry per day of the month into the phase text, date, image and number arrays
	  * that the horizontal list shows. It also records the last fully new and fully full day in
	  * newMoonDate and fullMoonDate, which the new-moon and full-moon labels then print; both
	  * start empty for each month.
	  */
	 public void moonPhasesDaybyDay(int mYear, int mMonth, int mDay)
	 
	 { int[] monthDay = {31,-1,31,30,31,30,31,31,30,31,30,31};
	 // Resolves the month length: February (marked -1) gets 29 days in a leap year and 28
	 // otherwise, and any other month takes its table value and stops the loop.
	 int setmonth=0;
		for(int i=1; i<=monthDay.length; i++) {
			if(monthDay[mMonth]==-1) {
				if(IsLeapYear(mYear)) setmonth = 29;
				else setmonth = 28;
			} else {
				setmonth = monthDay[mMonth];
				break;
			}
		}
		// Cleared per month, so a month with no 0% or 100% day leaves them empty, and the
		// formatters fall back to the instant's own day.
		newMoonDate = fullMoonDate = "";
		Calendar css;
		int percentCurrent;
		int percentPrevious;
	     int indexOfMoon = 0;
		 moonPhaseText = new String[setmonth];
		 moonPhaseDate = new String[setmonth];
		dayText = new int[setmonth];
		monthText = new int[setmonth];
		yearText = new int[setmonth];
		imageDataList = new Integer[setmonth];
		for(int i=0, j=1;i<setmonth;i++,j++ ){
			
		   
		// Builds each day from the yy and mm fields; every caller passes those same fields, so the
		// labels and the phases describe one month.
		css=new GregorianCalendar(yy,mm, j);
		 long current=css.getTimeInMillis();
		 moonphase = PhaseOfMoon.MoonPhase( current );
		     percentCurrent = (int)(50*(1 - Math.cos(moonphase)) + 0.5);
		       // Yesterday's percent decides whether the day is growing or shrinking.
		       css.add(Calendar.DAY_OF_MONTH, -1);
		       long previous1=css.getTimeInMillis();
			   moonphase = PhaseOfMoon.MoonPhase(previous1 );
			      percentPrevious = (int)(50*(1- Math.cos(moonphase)) + 0.5);
			       
		       // A later match overwrites an earlier one, so the last 0% or 100% day of the month
		       // is kept.
		       if(percentCurrent <= 0) {
		    	    newMoonDate=j+" "+months[mm]+" "+yy;
			         imageDataList[i] = R.drawable.moon0;
		       } else if(percentCurrent >= 100) {
		    	  
		    	   fullMoonDate=j+" "+months[mm]+" "+yy;
		              imageDataList[i] = R.drawable.moon15;
		          } else {
		             // Same 1–99 to 0–13 mapping as setMoonImage, with the same mirroring for
		             // shrinking days.
		             int index = (int) Math.ceil(percentCurrent / 7.071428571428571) - 1;
		                 indexOfMoon = index;
		                    if(percentCurrent >= percentPrevious)imageDataList[i] = IMAGE_LOOKUP[index]; else{
		                           imageDataList[i] = IMAGE_LOOKUP[IMAGE_LOOKUP.length - index - 1];
		             }
		           }
		 

		       // Index 6 covers percents 43 to 49, so those days are labelled First or Third
		       // Quarter depending on whether the light grows.
		       if(indexOfMoon == 6) {
		                 moonPhaseText[i] =( ( percentPrevious < percentCurrent)? "First Quarter":"Third Quarter");
		              } else {

		                 moonPhaseText[i] = getPhaseTextbyPercent(percentCurrent,percentPrevious);

		              }
		
		// Entries use the 1-based month, matching the picker-free date label in putCurrent.
		moonPhaseDate[i] = j+"."+(mMonth+1)+"."+mYear;
		dayText[i] = j ;
		monthText[i] = mMonth+1;
		yearText[i] = mYear ;

		
		}
		
	 }
	 
		/**
		 * Picks a name from today's and yesterday's percent. 0 and 100 are named directly, and the
		 * crescent, quarter and gibbous bands need yesterday's value to choose waxing or waning. A
		 * tie with yesterday counts as waning.
		 */
		private String getPhaseTextbyPercent(int percentIllumination,int previousPercentIllumination) {
		      String phase = null;
		      if (percentIllumination == 0) {
		         phase = "New Moon";
		      } else if (percentIllumination > 0 && percentIllumination < 50) {
		         if (previousPercentIllumination < percentIllumination) {
		            phase = "Waxing Crescent";
		         } else {
		            phase = "Waning Crescent";
		         }
		      } else if (percentIllumination == 50) {
		         if (previousPercentIllumination < percentIllumination) {
		            phase = "First Quarter";
		         } else {
		            phase = "Third Quarter";
		         }
		      } else if (percentIllumination > 50 && percentIllumination < 100) {
		         if (previousPercentIllumination < percentIllumination) {
		            phase = "Waxing Gibbous";
		         } else {
		            phase = "Waning Gibbous";
		         }
		      } else if (percentIllumination == 100) {
		         phase = "Full Moon";
		      } else {
		         phase = "Waning Gibbous";
		      }
		      
		      return phase;
		   }
	 
	 
	 /**
	  * Returns the moon's age in days, in [0, MOON_PHASE_LENGTH), from a Julian day number. month
	  * is 1-based here.
	  */
	 private double computeMoonPhase(int year, int month, int day) {
		  // Compute the moon's age in days for the given date

		  // 1. Compute the Julian day number
		  double ad = year - Math.floor((12-month)/10);
		  // Counts from March: (12-month)/10 is integer division, so January and February subtract
		  // one from the year, and cd turns March into 0, January into 10 and February into 11.
		  int cd = month + 9;
		  if (cd >= 12)
		     cd -= 12;
		  // fd is the century correction, subtracted only when the day count exceeds the threshold
		  // below.
		  double fd = Math.floor(Math.floor(ad/100+49)*0.75) - 38;
		  double zd = Math.floor(365.25*(4712+ad));
		  cd = (int) Math.floor(30.6*cd+0.5);
		  double bd = zd+cd+day+59;
		  if (bd > 2299160)
		     bd = bd - fd;
		  
		  // 2. Days since a reference new moon
		  bd = bd - 2451550.1;

		  // 3. Divide total days by length of the lunar period
		  double newMooms = bd / (MOON_PHASE_LENGTH);
		  
		  // 4. Discard the integer part of the result of step 3.
		  newMooms = newMooms - Math.floor(newMooms);
		  // Math.floor already keeps the fraction in [0, 1), so this guard only adds one if it
		  // ever comes out negative.
		  if (newMooms < 0)
		     newMooms++;

		  // 5. Multiply the remainder by the length of the lunar period.
		  double phase = newMooms * (MOON_PHASE_LENGTH);
		  
		  return phase;
		}


   /**
    * Countdown whose only effect is making the event text visible when it finishes; the tick
    * callback is empty. onCreate uses 4 s, the Today and Set Date handlers 2 s.
    */
   public class EventTextTimer extends CountDownTimer {
       public EventTextTimer(long millisInFuture, long countDownInterval) {
             super(millisInFuture, countDownInterval);
         }

         @Override
         public void onFinish() {
        	 event_Text.setVisibility(TextView.VISIBLE);
         }

         @Override
         public void onTick(long millisUntilFinished) {
         }
     }
   
   /**
    * On finishing, sets ReviewAlert.isShowReviewAlart before showing the prompt, so the check in
    * onCreate does not start another timer while that flag stays set.
    */
   public class ReviewAlertTimer extends CountDownTimer {
       public ReviewAlertTimer(long millisInFuture, long countDownInterval) {
             super(millisInFuture, countDownInterval);
         }

         @Override
         public void onFinish() {
        	 ReviewAlert.isShowReviewAlart=true;
    			ReviewAlert.showReviewAlert(HijriCalendarActivity.this);
         }

         @Override
         public void onTick(long millisUntilFinished) {
         }
     }

   
   /**
    * Serves the per-day arrays to the horizontal strip. The count is 0 until moonPhaseText is
    * filled, and getView reads moonPhaseText, moonPhaseDate and imageDataList at the same
    * position.
    */
   private BaseAdapter mAdapter = new BaseAdapter() {
		@Override
		public int getCount() {
			return moonPhaseText == null ? 0 : moonPhaseText.length;
		}
		@Override
		public Object getItem(int position) {
			return null;
		}
		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			 // Records the last position rendered, which reflects drawing order rather than a
			 // selection.
			 indexposition=position;
			ViewHolder holder;
			// Inflates a layout only when no view is recycled, picking it from the same deviceSize
			// ranges as the activity layout, and caches the child views in a ViewHolder tag.
			if (convertView == null) {
				
				holder = new ViewHolder ();
				if(deviceSize >= 8.5)
					convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewitem10, null);
				else if (6.0 <= deviceSize && deviceSize < 8.5) 
					convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewitem7, null);
				else if (1.5 <= deviceSize && deviceSize < 6.0) 
					convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewitem3, null);
				
				holder.title = (TextView)convertView.findViewById(R.id.title);
				holder.date_title = (TextView)convertView.findViewById(R.id.datetitle);
				holder.img = (ImageView)convertView.findViewById(R.id.image);
				
				convertView.setTag(holder);
				} else {
					holder = (ViewHolder)convertView.getTag();
				}
			holder.title.setText(moonPhaseText[position]);
			holder.date_title.setText(moonPhaseDate[position]);
			
				// Decodes the day's drawable and scales it to 80 by 80 on every bind.
				holder.img.setImageBitmap(Resizeimage.getResizedBitmap(BitmapFactory.decodeResource
						(getResources(),imageDataList[position]),80,80));
			holder.img.setOnClickListener(new OnClickListener(){
					public void onClick(View v) {
					
					// Positions are 0-based, so position 0 selects day 1 of the month already
					// loaded.
					dd = position+1;
						Calendar c = new GregorianCalendar(yy,mm,dd,h,m,s);
						
					long current=c.getTimeInMillis();
					datePikerSetup(yy,mm,dd);
					moonPhaseTextDisplay();
					// Sets the title from the tapped entry, after moonPhaseTextDisplay has written
					// its own.
					moonphasetitle_text.setText(""+moonPhaseText[position]);

					 moonphase = PhaseOfMoon.MoonPhase( current );
					setMoonImage(yy,mm,dd);	
						}
					});
			
			return convertView;
		}}; class ViewHolder {
			TextView title;
			TextView date_title;
			ImageView img;
		}

}
