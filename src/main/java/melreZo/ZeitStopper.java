/*
 * Measures the time elapsed since startZeit, which the caller must set to
 * System.currentTimeMillis() before calling zeitAngabe. The result is given in seconds with three
 * decimals. From one minute on, it also shows minutes and seconds, and from one hour on, hours as
 * well.
 */
package melreZo;

import java.text.DecimalFormat;

public class ZeitStopper{
  public static long startZeit;
  static long rechenZeit;  

  public static String rundeString(double x, int nk){
    // The pattern gets nk decimals, at least one: nk=3 gives "0.000". DecimalFormat uses the
    // default locale's decimal separator.
    String s="0.0";
    for (int i=1; i<nk;i++){
      s += "0";
    }
    DecimalFormat df = new DecimalFormat(s);   
    return df.format(x);   
  }      

  public static String zeitAngabe(){
    String sRechenZeit;
    rechenZeit = System.currentTimeMillis() - startZeit;
    sRechenZeit = rundeString(rechenZeit / 1000.,3)+" s";   
    // Example 3725000 ms: 3725 s gives 1 h, and the rest of 125 s gives 2 min and 5 s.
    if (rechenZeit >= 3600000) {
      rechenZeit= rechenZeit/1000;
      long stunden=rechenZeit / 3600;
      long minuten=rechenZeit % 3600;
      long sekunden=minuten % 60;
      minuten=minuten / 60;
      sRechenZeit += " = ";      
      sRechenZeit += stunden+" h ";
      sRechenZeit += minuten+" min ";
      sRechenZeit += sekunden +" s";
    }
    else { if (rechenZeit >= 60000) {
      rechenZeit= rechenZeit/1000;
      long minuten=rechenZeit / 60;
      long sekunden=rechenZeit % 60;
      sRechenZeit += " = ";
      sRechenZeit += minuten+" min ";
      sRechenZeit += sekunden +" s";
    }}    
    return sRechenZeit;
  }

}
