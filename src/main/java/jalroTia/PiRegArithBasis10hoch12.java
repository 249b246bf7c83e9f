package jalroTia;

import java.util.Arrays;

// mit reinen 64-Bit long-Werten
// maximal 6500000 Stellen, 12 Dezimalstellen je Register

public class PiRegArithBasis10hoch12{
	
	/**
	 * Each register keeps the integer part at index 0 and 12 decimal digits in every following
	 * element, base 10^12.
	 */
	public static final int cMaxStellen = 6500000; 
	public static final long cBasis= 1000000000000L;
	public static final int cRegStellen = 12;
	public static final int cZusatzRegister = 2;
	static int k5max, k239max;
	static int anzahlRegs;
	static int anzRegsplus1;
	static int gesSt;
	static double log5, log239;
	static long  reg1[];
	static long  regSum[];//speichert die Teilsummen für atan(1/5) bzw. atan(1/239)
	static long  regGesSum[]; // speichert die Gesamtsumme für pi
	static long  regXpot[]; //speichert x hoch i für i=2n+1
	static long regXdurchK[];//speichert (x hoch 2n+1) dividiert durch (2n+1)
	static int restStellen;
	
	static public long[] RegSumme(long[] sum1, long[] sum2, int n, int n0){
	// addiert das Register sum2 zum Register sum1.
		long summe0RegK, uebertrag;
		uebertrag = 0;
		// Runs right to left with at most one carry per element, so elements must be below 10^12;
		// a carry out of n0 is dropped. Self-addition works because each element is read before it
		// is written.
		for (int i = n; i >= n0; i--){
			summe0RegK=sum1[i]+sum2[i]+uebertrag;
			if (summe0RegK < cBasis) {              
				uebertrag = 0L;
			}
			else {
				uebertrag = 1L;
				summe0RegK -= cBasis;
			}
			sum1[i]=summe0RegK;
		}	
		return sum1;		
	}

	static public long[] RegDifferenz(long[] minuend, long[] subtrahend, int n, int n0){
		int i;
		// Element n0 only takes the borrow, not subtrahend[n0].
		for (i = n; i > n0; i--){
			minuend[i]-= subtrahend[i] ; 
			if (minuend[i]<0){
				minuend[i]+=cBasis;
				minuend[i-1]-=1;
			}    
		}    
		return minuend;		
	}

	static public long[] RegQuotient(long[] dividend,long divisor,int n, int n0){
		long uebertrag, quot;
		int i;
		uebertrag = 0;
		// Each remainder moves into the next element times 10^12, and the last one is dropped.
		// divisor*10^12 must fit a long, so divisor must stay below about 9.2 million.
		for (i = n0; i <= n ; i++){
			quot  = dividend[i] + uebertrag*cBasis;
			dividend[i]= quot/ divisor;          // div schneidet Nachkommastellen ab
			uebertrag = quot % divisor;
		}   
		return dividend;	
	}
	
	static public String ausgabePiString(boolean bloecke){
		String s = Long.toString(regGesSum[0]) + "," + '\n'; 
		String kette="";
		// Prints elements 1..anzahlRegs-3 in full, then anzahlRegs-2 cut to restStellen digits;
		// 100 digits give 8*12 + 4. Elements are left-padded to 12 digits.
		for (int j = 1; (j<anzahlRegs-cZusatzRegister) ; j++){ 
			kette=String.valueOf(regGesSum[j]);
			while (kette.length()<cRegStellen) {kette="0"+kette;}						
			s += kette;
			if (bloecke) s+=" "; // Blockweise
		} 
		kette=String.valueOf(regGesSum[anzahlRegs-cZusatzRegister]);
		while (kette.length()<cRegStellen) {kette="0"+kette;}
		if (restStellen!=0) { 
			kette=kette.substring(0,restStellen);		
		}
		s += kette;
		return s;		
	}

	public static void piBerechnung(int gesStellen){
		init(gesStellen);
		regXdurchK = new long[anzRegsplus1];
		regGesSum = new long[anzRegsplus1];
		log5=Math.log10(5.);
		log239=Math.log10(239.);		
		// Enough terms for 5^-k to fall below 10^-gesSt; gesSt 124 gives 178.
		k5max =(int)(1 + gesSt/log5);
		k239max=(int)(1 + gesSt/log239);
		
		arctan1durch5();// Teilsumme für atan(1/5) liegt in regSum vor
		// Machin: pi = 4*(4*atan(1/5) - atan(1/239)); adding a register to itself doubles it in
		// place. regGesSum aliases regSum, so it must be taken before arctan1durch239 replaces
		// regSum with a new array.
		regGesSum=RegSumme(regSum, regSum, anzahlRegs, 0) ;
		regGesSum=RegSumme(regGesSum, regGesSum, anzahlRegs, 0) ;			
		arctan1durch239(); // Teilsumme für atan(1/239) liegt in regSum vor
		// With n0 = 0, index 0 is not subtracted; atan(1/239) has integer part 0.
		regGesSum=RegDifferenz(regGesSum, regSum, anzahlRegs, 0) ;
		regGesSum=RegSumme(regGesSum, regGesSum, anzahlRegs, 0) ;
		regGesSum=RegSumme(regGesSum, regGesSum, anzahlRegs, 0) ;
	}
	
	/**
	 * For 100 digits: restStellen 4, gesSt 124, anzahlRegs 11; the two extra registers absorb
	 * truncation error and are not printed.
	 */
	public static void init(int gesStellen){
		restStellen=(gesStellen%cRegStellen);
		gesSt =gesStellen+ cZusatzRegister*cRegStellen;
		anzahlRegs = (gesSt/cRegStellen) ;
		if (restStellen>0) anzahlRegs+=1;				
		anzRegsplus1=anzahlRegs+1;
	}

	public static void arctan1durch5(){
		int zweikp1;
		regXpot = new long[anzRegsplus1];
		regXpot[0] = 1L;                         
		regXpot=RegQuotient(regXpot, 5L, anzahlRegs, 0) ;	// (2k+1) = 1, Vorzeichen +
		regSum = Arrays.copyOf(regXpot,anzRegsplus1);
		boolean negativ=true;
		zweikp1=1;    
	
		while (zweikp1 < k5max){
			// ESC in the window interrupts this thread (cancel(true)); the series stops here.
			if (Thread.currentThread().isInterrupted()) return;
			zweikp1+=2;
			
			// Registers below nStart are zero for 5^-(2k+1)/(2k+1) and are skipped; 2k+1 = 21
			// gives (0.699*21 + 1.32)/12, index 1.
			int nStart=(int)((log5*zweikp1+Math.log10(zweikp1))/cRegStellen);            
			regXpot=RegQuotient(regXpot, 5L * 5, anzahlRegs, nStart) ;//   mal x^2;					
			regXdurchK = Arrays.copyOf(regXpot,anzRegsplus1);
			regXdurchK=RegQuotient(regXdurchK, zweikp1, anzahlRegs, nStart) ; // div 2k+1
			if (negativ) {
				regSum=RegDifferenz(regSum, regXdurchK, anzahlRegs, nStart) ;
				negativ=false;
			} 
			else {
				regSum=RegSumme(regSum, regXdurchK, anzahlRegs, nStart) ;					
				negativ=true;					
			}
		}
	}			

	public static void arctan1durch239(){
		int zweikp1;
		regXpot = new long[anzRegsplus1];
		regXpot[0] = 1L;                         
		regXpot=RegQuotient(regXpot, 239L, anzahlRegs, 0) ;	// (2k+1) = 1, Vorzeichen +
		regSum = Arrays.copyOf(regXpot,anzRegsplus1);
		boolean negativ=true;
		zweikp1=1;    
	
		while (zweikp1 < k239max){
			if (Thread.currentThread().isInterrupted()) return;
			zweikp1+=2;
			int nStart=(int)((log239*zweikp1+Math.log10(zweikp1))/cRegStellen);
			regXpot=RegQuotient(regXpot, 57121L, anzahlRegs, nStart) ; // (239 * 239) mal x^2;					
			regXdurchK = Arrays.copyOf(regXpot,anzRegsplus1);
			regXdurchK=RegQuotient(regXdurchK, zweikp1, anzahlRegs, nStart) ; // div 2k+1
			if (negativ) {
				regSum=RegDifferenz(regSum, regXdurchK, anzahlRegs, nStart) ;
				negativ=false;
			} 
			else {
				regSum=RegSumme(regSum, regXdurchK, anzahlRegs, nStart) ;					
				negativ=true;					
			}
		}
	}	
	// arctan(1/5) berechnen
	public static void arctan1durch5Berechnung(int n){
		k5max= 2* n+1;
		arctan1durch5();// Teilsumme für atan(1/5) liegt in regSum vor
		regGesSum = regSum;   
	}

	// arctan(1/239) berechnen
	public static void arctan1durch239Berechnung(int n){
		k239max= 2*n+1; 
		arctan1durch239(); // Teilsumme für atan(1/239) liegt in regSum vor
		regGesSum = regSum;		
	}
	
	
	// pi nach G. Rabinowitz/S. Wagon
	public static void piRabinowitzWagonBerechnung(int gesStellen){	
		long[] regSumRabino;	
		int i2p1;
		init(gesStellen);
		regSumRabino= new long[anzahlRegs+1];			
		// Horner form of 2 + 1/3(2 + 2/5(2 + ...)); each layer multiplies by about 1/2, roughly
		// 0.3 digits, hence 10/3 layers per digit.
		int n=(int)(gesSt*(10./3.)); // Schichten
		regSumRabino[0]=2L;             
		i2p1=2*n+1;
		for (int i = n; i > 0; i--){
			if (Thread.currentThread().isInterrupted()) return;
			regSumRabino=RegProdukt0(regSumRabino, i, anzahlRegs, 0) ;
			regSumRabino=RegQuotient(regSumRabino, i2p1, anzahlRegs, 0) ;
			regSumRabino[0]+=2L;
			i2p1-=2;
		}
		regGesSum = regSumRabino;
	}	
	
	// pi nach Caspar
	public static void piCaspar(int gesStellen){	
		long[] regSumCaspar;		
		long   i2p1,i2m1;
		init(gesStellen);
		regSumCaspar= new long[anzahlRegs+1];
		
		// Each layer multiplies by (2i-1)^2/(8i(2i+1)), about 1/4, roughly 0.6 digits, hence 5/3
		// layers per digit.
		int n=(int)(gesSt*(5./3.)); // Schichten
		regSumCaspar[0]=3L;             
		i2p1=2*n+1;
		i2m1=2*n-1;		
		for (int i = n; i > 0; i--){
			if (Thread.currentThread().isInterrupted()) return;
			regSumCaspar=RegQuotient(regSumCaspar, 8*i, anzahlRegs, 0) ;
			regSumCaspar=RegQuotient(regSumCaspar,i2p1, anzahlRegs, 0) ;
			regSumCaspar=RegProdukt0(regSumCaspar, i2m1,anzahlRegs, 0) ;
			regSumCaspar=RegProdukt0(regSumCaspar, i2m1,anzahlRegs, 0) ;	
			regSumCaspar[0]+=3L;						
			i2p1-=2L;
			i2m1-=2L;			
		}
		regGesSum = regSumCaspar;
	}	
		
	// pi nach BBP	
	public static void piBBPBerechnung(int gesStellen){
		long[]  regSumBBP, regTeilsumme,regQuotient;
		long faktor;
		int n;
		init(gesStellen);
		regSumBBP= new long[anzahlRegs+1];
		// Each term shrinks by a factor of 16, about 1.2 digits, so gesSt/1.2 terms suffice.
		n=(int)(gesSt/1.2);
		faktor=0;
		// 47/15 = 4 - 1/2 - 1/5 - 1/6, the term for i = 0.
		regSumBBP[0]=47L;
		regSumBBP=RegQuotient(regSumBBP, 15L, anzahlRegs, 0);
		for (int i = 1; i <= n ; i++) { 
			// pi=SUMME 1/16^i 1./(8i+j)
			faktor+=8L; 
			regTeilsumme= new long[anzahlRegs+1];
			regTeilsumme[0]=4L;
			regTeilsumme=RegQuotient(regTeilsumme,faktor+1L,anzahlRegs,0);
			regQuotient=new long[anzahlRegs +1];
			regQuotient[0]=2L;
			regQuotient=RegQuotient(regQuotient,faktor+4L,anzahlRegs,0);
			regTeilsumme=RegDifferenz(regTeilsumme,regQuotient,anzahlRegs,0); 
			// A fresh zeroed register is needed because RegQuotient divides in place.
			regQuotient=new long[anzahlRegs +1];
			regQuotient[0]=1L;
			regQuotient=RegQuotient(regQuotient,faktor+5L,anzahlRegs,0); 
			regTeilsumme=RegDifferenz(regTeilsumme,regQuotient,anzahlRegs,0); 
			regQuotient=new long[anzahlRegs +1];
        	regQuotient[0]=1L;
			regQuotient=RegQuotient(regQuotient,faktor+6L,anzahlRegs,0);  
			regTeilsumme=RegDifferenz(regTeilsumme,regQuotient,anzahlRegs,0);  
			// jetzt durch 16^i dividieren (i mal durch 16)
			for (int k = 1; k <= i ; k++) { 
				regTeilsumme=RegQuotient(regTeilsumme,16L,anzahlRegs,0);
			}                                       
			regSumBBP=RegSumme(regSumBBP, regTeilsumme, anzahlRegs,0) ;               
		}                             
		// gesamtsumme merken
		regGesSum = regSumBBP;
	}		

	static public long[] RegSumme0(long[] sum1, long[] sum2, int n, int n0){
		// addiert ab Index n0 das Register sum2 zu einer Kopie des Registers sum1
		long[] summe= Arrays.copyOf(sum1,sum1.length);
		long summe0RegK, uebertrag;
		uebertrag = 0;
		for (int i = n; i >= n0; i--){
			summe0RegK=sum1[i]+sum2[i]+uebertrag;
			if (summe0RegK < cBasis) {              
				uebertrag = 0L;
			}
			else {
				uebertrag = 1L;
				summe0RegK -= cBasis;
			}
			summe[i]=summe0RegK;
		}	
		return summe;		
	}

  static public long[] RegDifferenz0(long[] minuend, long[] subtrahend, int n, int n0){
		int i;
		long[] differenz= Arrays.copyOf(minuend,minuend.length);
		for (i = n; i > n0 ; i--){
			differenz[i]-= subtrahend[i] ; 
			if (differenz[i]<0){
				differenz[i]+=cBasis;
				differenz[i-1]-=1; 
			}    
		}
		// Index 0 takes subtrahend[0] without a borrow and may go negative.
		differenz[0]-= subtrahend[0] ; 
        
		return differenz;		
	}
	
	static public long[] RegProdukt0(long[] faktorReg,long faktor,int n, int n0){
		long[] prod= new long[n+1];
		long uebertrag;
		int i;
		uebertrag = 0;
		for (i = n; i >= n0 ; i--){
			// faktor*10^12 plus carry must fit a long. The result is a new array: elements below
			// n0 stay zero, and a carry out of n0 is dropped.
			prod[i]=faktorReg[i]*faktor+uebertrag;         
			if (prod[i] < cBasis) {
				uebertrag = 0L;
			}
			else {
				uebertrag = prod[i] / cBasis;
				prod[i]=prod[i] % cBasis;
			}    
		}
		return prod;		
	}

	static public long[] RegQuotient0(long[] dividend,long divisor,int n, int n0){
		long uebertrag, quot;
		long[] quotient= new long[n+1];
		int i;
		uebertrag = 0;
		for (i = n0; i <= n ; i++){
			quot  = dividend[i] + uebertrag*cBasis;
			quotient[i]= quot/ divisor;          // div schneidet Nachkommastellen ab
			uebertrag = quot % divisor;
		}
		return quotient;	
	}
	
}
