/*
 * Shows a Swing window that computes decimal digits of π with one of three series and displays,
 * copies or saves the result. A click on Berechne calls berechne(), which starts a fresh Berechne
 * worker. Its doInBackground prepares the static PiRegArithBasis10hoch12 for gesStellen digits and
 * runs the selected series, while a ZeitThread keeps refreshing the elapsed-time label. done()
 * stops that clock, shows the time and puts the formatted digits into taErgebnis and
 * textPiStellen. gesStellen is set when the digit field loses focus, and berechneThread is read by
 * the ESC key dispatcher to cancel a running worker.
 */
package melreZo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import jalroTia.PiRegArithBasis10hoch12;

public class PiRegArithGUI extends JFrame {
	/** 
	 * Berechnung der Ziffern der Kreiszahl π als Ziffernfolge zur Basis 10 <br>
	 * mittels verschiedenen Reihen: <br>
	 * 1. Arkustangens-Formel nach Machin  [1706] <br>
	 * 2. Tröpfchen(spigot)methode nach Rabinowitz/Wagon [1995] <br>
	 * 3. Reihe nach Caspar [2001]
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Appended to the window title in the constructor.
	 */
	private static final String VERSION = "V1.13  Ac 01-2021";
	
	private  JPanel contentPane;
	/**
	 * One instance per click, since berechne() always creates a new worker; the heavy series work
	 * runs off the event thread so the window stays responsive.
	 */
	private class Berechne extends SwingWorker<Void, Void>{
		/**
		 * The clock belonging to this run; done() interrupts it, which ends its update loop.
		 */
		private Thread zeitThread;
		@Override
		 protected Void doInBackground() throws Exception {
			zeitThread = new ZeitThread();
			zeitThread.start();
			btnBerechne.setEnabled(false);
			btnBerechne.setText("Ich rechne ...");
		    // init receives gesStellen, the value stored when the digit field last lost focus,
		    // while the Machin and spigot calls below read tfDigits again and Caspar receives
		    // gesStellen.
		    PiRegArithBasis10hoch12.init(gesStellen);
		    // Set only after init returns, so the stopwatch start excludes the preparation step.
		    ZeitStopper.startZeit = System.currentTimeMillis();
		    // The radio buttons share one ButtonGroup, so exactly one branch runs; if neither the
		    // spigot nor the Machin button is selected, the Caspar series is computed.
		    if (rbtRabinowitzWagonPi.isSelected()) 
		       PiRegArithBasis10hoch12.piRabinowitzWagonBerechnung(tfDigits.getValue());
		    else if (rbtArctanMachinPi.isSelected()) 
				   PiRegArithBasis10hoch12.piBerechnung(tfDigits.getValue());
		    	    else 
		    	        PiRegArithBasis10hoch12.piCaspar(gesStellen);
		    return null;
		 }
		 
		 /**
		  * Runs on the event thread after doInBackground ends, including after a cancel.
		  */
		 protected void done() {
			 // Ends the clock loop before the final reading is written to the label.
			 zeitThread.interrupt();
			 sRechenZeit = ZeitStopper.zeitAngabe();
			 lblRechenzeit.setText(sRechenZeit);
		    	btnBerechne.setEnabled(true);
		    	btnBerechne.setText("Berechne");
		    	// After an ESC cancel this returns at once, so the "Programm abgebrochen" text set
		    	// by the key dispatcher stays visible and no result is fetched.
		    	if (isCancelled()) return;
		    	// A run that threw (e.g. no valid digit count) left no result of its own: show the error.
		    	try {
		    		get();
		    	} catch (Exception ex) {
		    		// get() wraps the exception from doInBackground, so getCause() shows the
		    		// original error rather than the wrapper.
		    		taErgebnis.setText("Rechenfehler: "+ex.getCause()+"\n");
		    		return;
		    	}
			 // The output format is read when the run finishes, not when it starts, so toggling
			 // the option during a run still takes effect.
			 if (rdbtnAusgabeInRegister.isSelected())
                 textPiStellen = PiRegArithBasis10hoch12.ausgabePiString(true);
			 else
                 textPiStellen = PiRegArithBasis10hoch12.ausgabePiString(false);
            // textPiStellen keeps this result for stringZuDatei, independent of later edits to the
            // text area.
            taErgebnis.setText(textPiStellen);
			}
	}
    
    private final JTextArea taErgebnis = new JTextArea();
    /**
     * Built from three strings: "4000", "1" and the library's cMaxStellen as text; the focus
     * listener treats a NumberFormatException from getValue as invalid input.
     */
    MeinNatzahlTextFeld tfDigits = new MeinNatzahlTextFeld("4000","1",String.valueOf(PiRegArithBasis10hoch12.cMaxStellen));
    /**
     * Starts from the field's value at construction, so a run without touching the field uses the
     * initial entry.
     */
    private int gesStellen = tfDigits.getValue();
    /**
     * Copy of the library limit, used for the focus check and for the label text beside the field.
     */
    private int maxStellen = PiRegArithBasis10hoch12.cMaxStellen;
	private final JRadioButton rdbtnAusgabeInRegister = new JRadioButton("Ausgabe in Registerform"); 
	private final JButton btnBerechne = new JButton("Berechne");
	private final JLabel lblAbbruch = new JLabel("  <ESC>=Abbruch    ");
	final String sUHR = "\uf0b7";
    private final JTextField tfUhr = new JTextField(sUHR);
    private JLabel lblRechenzeit = new JLabel(" 0 s");
    private final JButton btnEnde = new JButton("Ende");
	String cPi = "π";
	/**
	 * Label texts for the three series choices, shown directly on the radio buttons.
	 */
	String sArctanMachinPi = cPi+" = 16\u00B7arctan(1/5) - 4\u00B7arctan(1/239)  [Machin 1706]";    
	String sRabinowitzWagonPi = cPi+" = (2 + 1/3\u00B7(2 + 2/5\u00B7(2 + 3/7\u00B7( ... )))) [Rabinowitz/Wagon 1995]";
	String sCaspar = cPi+" = 3 + 1\u00B2/(8\u00B71\u00B73)\u00B7(3 + 3\u00B2/(8\u00B72\u00B75)\u00B7(3 + 5\u00B2/(8\u00B73\u00B77)\u00B7(3 + 7\u00B2/(8\u00B74\u00B79)\u00B7(3 + ...\u00B7(3 + (2n-1)\u00B2/(8\u00B7n\u00B7(2n+1))\u00B7(3 + ...)))))) [Caspar 2001]";
    private JRadioButton rbtArctanMachinPi = new JRadioButton(sArctanMachinPi); 
    private JRadioButton rbtRabinowitzWagonPi = new JRadioButton(sRabinowitzWagonPi);  
    private JRadioButton rbtCasparPi = new JRadioButton(sCaspar);  
    ButtonGroup btnGruppe = new ButtonGroup();
	int n1, n2, anzahlRegs;
	long[] summe1, summe2, naeherung, reg;
	String sRechenZeit;
	private String textPiStellen = "";
	/**
	 * Null until the first click on Berechne; replaced on each later click, so ESC only reaches
	 * the most recent run.
	 */
	private SwingWorker <Void, Void> berechneThread;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// The frame is built and shown on the Swing event thread.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					PiRegArithGUI frame = new PiRegArithGUI();
					frame.setVisible(true);
					// Passing null centers the window on the screen.
					frame.setLocationRelativeTo(null); // Bildschirmmitte
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the frame.
	 */
	public PiRegArithGUI() {
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setTitle("\u03C0-Berechnung mit Reihen (Machin, Rabinowitz, Caspar)   "+VERSION);
		// Minimum and preferred size are equal, so the frame opens at this size and cannot shrink
		// below it.
		setMinimumSize(new Dimension(1095, 850)); 
		setPreferredSize(new Dimension(1095, 850)); 
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		contentPane.setLayout(new BorderLayout(0, 0));
		setContentPane(contentPane);


		// North area: the digit-count row above the series-selection row, stacked vertically.
		JPanel pnlEingaben = new JPanel();
		pnlEingaben.setBackground(new Color(255, 239, 213));
		contentPane.add(pnlEingaben, BorderLayout.NORTH);
		pnlEingaben.setPreferredSize(new Dimension(800, 140));
		pnlEingaben.setLayout(new BoxLayout(pnlEingaben, BoxLayout.Y_AXIS));
		
		JPanel pnlDigits = new JPanel();
		pnlDigits.setBackground(new Color(255, 239, 213));
		pnlDigits.setPreferredSize(new Dimension(800, 40));
		pnlDigits.setLayout(new BoxLayout(pnlDigits, BoxLayout.X_AXIS));
		pnlEingaben.add(pnlDigits);
		
		JPanel pnlPotenzReihen = new JPanel();
		pnlPotenzReihen.setForeground(new Color(220, 20, 60));
		pnlPotenzReihen.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, 
						new Color(255, 255, 255), new Color(160, 160, 160)), "  Reihenapproximationen:  ",
						           TitledBorder.LEFT, TitledBorder.TOP, null, new Color(255, 105, 180)));
		pnlPotenzReihen.setBackground(new Color(240, 248, 255));
		pnlPotenzReihen.setPreferredSize(new Dimension(800, 60));
		pnlPotenzReihen.setLayout(new BoxLayout(pnlPotenzReihen, BoxLayout.X_AXIS));
		pnlEingaben.add(pnlPotenzReihen);
		
		// Center area: the scrollable result text, which takes all remaining space.
		JScrollPane scrollPaneAusgabe = new JScrollPane(taErgebnis);
		contentPane.add(scrollPaneAusgabe, BorderLayout.CENTER);
		scrollPaneAusgabe.setViewportBorder(new TitledBorder(null, "  Approximation:  ", TitledBorder.LEFT, 
				                                         TitledBorder.TOP, null, Color.BLUE));
		// A monospaced font keeps the digit columns aligned, and line wrap breaks long digit
		// strings at the window edge.
		taErgebnis.setFont(new Font("Monospaced", Font.BOLD, 13));
        taErgebnis.setLineWrap(true);
        taErgebnis.setText("");
        
		// South area: compute button, ESC hint, clock symbol, elapsed time and Ende.
		JPanel pnlBerechnung = new JPanel();
		pnlBerechnung.setBackground(new Color(250, 250, 210));
		contentPane.add(pnlBerechnung, BorderLayout.SOUTH);
		pnlBerechnung.setPreferredSize(new Dimension(700, 40));
		pnlBerechnung.setLayout(new BoxLayout(pnlBerechnung, BoxLayout.X_AXIS));
		
		JLabel lblDigits = new JLabel(" nk = " );
        lblDigits.setFont(new Font("Tahoma", Font.BOLD, 12));
        lblDigits.setPreferredSize(new Dimension(40, 40));
		pnlDigits.add(lblDigits);
		
        tfDigits.setPreferredSize(new Dimension(100, 40));
        tfDigits.setMaximumSize(new Dimension(80, 25));
        tfDigits.setFont(new Font("Arial", Font.BOLD, 14));
        // On focus loss the field value goes into gesStellen; an unparsable value or one above
        // maxStellen pulls focus back into the field, and in the oversized case gesStellen has
        // already taken that value.
        tfDigits.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				try {
					gesStellen = tfDigits.getValue();
					if (gesStellen > maxStellen) 
						tfDigits.requestFocus();
				} catch(NumberFormatException ex){
					tfDigits.requestFocus();
				}
			}
			// Selecting everything on entry lets typed digits replace the old count.
			public void focusGained(FocusEvent e) {
				tfDigits.selectAll();
			}
		});
        pnlDigits.add(tfDigits);
        
        JLabel lblDigitsTxt = new JLabel(" Dezimalen (max. "+maxStellen+")"); 
        lblDigitsTxt.setFont(new Font("Tahoma", Font.BOLD, 12));
        lblDigitsTxt.setPreferredSize(new Dimension(200, 40));
        pnlDigits.add(lblDigitsTxt);
        
        JLabel lblDummyDigits = new JLabel("                     ");
        pnlDigits.add(lblDummyDigits);
        
        rdbtnAusgabeInRegister.setOpaque(false);
        rdbtnAusgabeInRegister.setSelected(true);
        pnlDigits.add(rdbtnAusgabeInRegister);
        
        JLabel lblDummyRegs = new JLabel("                    ");
        pnlDigits.add(lblDummyRegs);
        
        JButton btnInZwischenablage = new JButton("Zum Clipboard");
        btnInZwischenablage.setToolTipText("Text in die Zwischenablage");
        btnInZwischenablage.setForeground(new Color(0, 102, 255));
        btnInZwischenablage.setFont(new Font("SansSerif", Font.BOLD, 12));
        // Copies what the text area shows at the moment, including any manual edits or pasted
        // text.
        btnInZwischenablage.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				insClipBoard(taErgebnis.getText());
			}
		});
	    pnlDigits.add(btnInZwischenablage);
	    
	    JButton btnAusZwischenablage = new JButton("Vom Clipboard");
	    btnAusZwischenablage.setToolTipText("Text aus der Zwischenablage");
	    btnAusZwischenablage.setForeground(new Color(0, 102, 255));
	    btnAusZwischenablage.setFont(new Font("SansSerif", Font.BOLD, 12));
	    btnAusZwischenablage.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Each paste goes on a new line; an empty or non-text clipboard appends only the
				// line break.
				taErgebnis.append("\n"+vomClipBoard());
			}
		});
	    pnlDigits.add(btnAusZwischenablage);
        
        JButton btnInTextDatei = new JButton("In Datei");
        btnInTextDatei.setToolTipText("Text in Textdatei abspeichern");
        btnInTextDatei.setForeground(new Color(0, 102, 255));
        btnInTextDatei.setFont(new Font("SansSerif", Font.BOLD, 12));
        btnInTextDatei.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Saves textPiStellen, the last computed result, not the current contents of the
				// text area.
				stringZuDatei();
			}
		});
        pnlDigits.add(btnInTextDatei);
	    
	    JLabel lblDummyTextDat = new JLabel("                    ");
	    pnlDigits.add(lblDummyTextDat);
		
		// Clears only the display; textPiStellen and so the file output keep the last result.
		JButton btnLoescheTextArea = new JButton("\u2717");
		btnLoescheTextArea.setToolTipText("Text löschen");
		btnLoescheTextArea.setForeground(new Color(165, 42, 42));
		btnLoescheTextArea.setFont(new Font("SansSerif", Font.BOLD, 14));
		btnLoescheTextArea.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				taErgebnis.setText("");
			}
		});
		pnlDigits.add(btnLoescheTextArea);
		
		JPanel pnlPot1 = new JPanel();
		pnlPot1.setOpaque(false);
		pnlPot1.setPreferredSize(new Dimension(800, 60));
		// Three rows each: pnlPot1 holds the three radio buttons and pnlPot2 the matching three
		// descriptions, with a blank label as the third, so the two columns line up row by row.
		pnlPot1.setLayout(new GridLayout(3, 0, 0, 0));
		pnlPotenzReihen.add(pnlPot1);
		
		JPanel pnlPot2 = new JPanel();
		pnlPot2.setBackground(new Color(245, 255, 250));
		pnlPot2.setPreferredSize(new Dimension(800, 60));
		pnlPot2.setLayout(new GridLayout(3, 0, 0, 0));
		pnlPotenzReihen.add(pnlPot2);	
		
		rbtArctanMachinPi.setOpaque(false);
		// Machin is the default choice.
		rbtArctanMachinPi.setSelected(true);
		rbtArctanMachinPi.setFont(new Font("Times New Roman", Font.BOLD, 14));
		rbtArctanMachinPi.setPreferredSize(new Dimension(270, 30));
		pnlPot1.add(rbtArctanMachinPi);
		btnGruppe.add(rbtArctanMachinPi);
		
		String sReihe = "arctan(x)  \u2248 \u2211 ((-1)\u1D4F\u00B7x^(2k+1)/(2k+1), k , 0 , n )"; 		
		JLabel lblArctanReihe = new JLabel(sReihe);
		lblArctanReihe.setFont(new Font("Times New Roman", Font.PLAIN, 14));
		pnlPot2.add(lblArctanReihe);
		
		rbtRabinowitzWagonPi.setFont(new Font("Times New Roman", Font.BOLD, 14));
		rbtRabinowitzWagonPi.setPreferredSize(new Dimension(270, 40));
		rbtRabinowitzWagonPi.setOpaque(false);
		pnlPot1.add(rbtRabinowitzWagonPi);
		btnGruppe.add(rbtRabinowitzWagonPi);
		
		JLabel lblSpigotAlgorithmus = new JLabel("spigot(Tröpfchen)-Algorithmus");
		lblSpigotAlgorithmus.setFont(new Font("Times New Roman", Font.PLAIN, 14));
		pnlPot2.add(lblSpigotAlgorithmus);

		rbtCasparPi.setFont(new Font("Times New Roman", Font.BOLD, 14));
		rbtCasparPi.setPreferredSize(new Dimension(270, 30));
		rbtCasparPi.setOpaque(false);
		pnlPot1.add(rbtCasparPi);
		btnGruppe.add(rbtCasparPi);
				
		JLabel lblDummyCaspar = new JLabel("    ");
		pnlPot2.add(lblDummyCaspar);
		
		btnBerechne.setBackground(UIManager.getColor("Button.background"));
        btnBerechne.setMaximumSize(new Dimension(130, 30));
        btnBerechne.setForeground(new Color(165, 42, 42));
        btnBerechne.setFont(new Font("Arial", Font.BOLD, 14));
		btnBerechne.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {     
				berechne();
				}
		});
		pnlBerechnung.add(btnBerechne);
		
		lblAbbruch.setFont(new Font("Arial", Font.BOLD, 13));
		lblAbbruch.setForeground(new Color(0, 128, 128));
		pnlBerechnung.add(lblAbbruch);
		
		KeyboardFocusManager manager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
		// A dispatcher on the focus manager sees every key event of the application, so ESC works
		// whatever component has focus.
		manager.addKeyEventDispatcher(new GlobalKeyListener()); // ESC-Taste global abfangen
		
		tfUhr.setMaximumSize(new Dimension(30, 30));
		tfUhr.setBackground(new Color(240, 255, 255));
		tfUhr.setForeground(new Color(255, 0, 0));
		tfUhr.setMaximumSize(new Dimension(35, 30));
		tfUhr.setEditable(false);
		tfUhr.setFont(new Font("Serif", Font.PLAIN, 30));
		pnlBerechnung.add(tfUhr);
		
		lblRechenzeit.setForeground(new Color(255, 0, 0));
		lblRechenzeit.setFont(new Font("Serif", Font.BOLD, 13));
		pnlBerechnung.add(lblRechenzeit);
		
		JLabel lblDummyEnde = new JLabel("                    ");
		pnlBerechnung.add(lblDummyEnde);
		
		btnEnde.setFont(new Font("Arial", Font.BOLD, 14));
		btnEnde.setMaximumSize(new Dimension(80, 30));
		btnEnde.setForeground(new Color(0, 0, 128));
		btnEnde.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				System.exit(0);
		}});
		pnlBerechnung.add(btnEnde);
	}  // Ende Konstruktor
	
	/**
	 * Writes to PiBeispiel.txt, a relative name resolved against the working directory; FileWriter
	 * replaces any existing file of that name.
	 */
	void stringZuDatei(){
		String datName = "PiBeispiel";
		FileWriter fw = null;	
		
		try {
			fw = new FileWriter(datName+".txt");
		} catch (IOException e) {
			e.printStackTrace();
			// If the file cannot be opened, nothing is written and no dialog appears.
			return;
		}
		BufferedWriter bw = new BufferedWriter(fw);
		try {
				bw.write(textPiStellen);
		    } catch (IOException e) {
			e.printStackTrace();
		}
			try {
				// Closing the BufferedWriter flushes its buffer into the file and closes the
				// FileWriter with it.
				bw.close();
				JOptionPane.showMessageDialog(null , "Zahlen in Datei gespeichert !");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
    /**
	 * String text  in die Zwischenablage stellen
	 */
	public void insClipBoard(String text){
		Clipboard clipBoard = Toolkit.getDefaultToolkit().getSystemClipboard();
		StringSelection textAuswahl = new StringSelection(text);
		// No owner is registered, so the frame is not notified when other content replaces this
		// text.
		clipBoard.setContents(textAuswahl, null);
	}
	/**
	 * Holt einen String aus der Zwischenablage
	 */
	public String vomClipBoard(){
		// Stays empty when the clipboard is empty, holds no plain text, or reading it fails.
		String clpText = "";
		Clipboard clipBoard = Toolkit.getDefaultToolkit().getSystemClipboard();
		Transferable inhaltClp = clipBoard.getContents(this);
		if ((inhaltClp != null)) {
			DataFlavor stringTyp = DataFlavor.stringFlavor;
			if  (inhaltClp.isDataFlavorSupported(stringTyp))	{
					try{
						clpText = (String) inhaltClp.getTransferData(stringTyp);
					} catch (Exception ex){
						System.err.println(ex);
					}
				}
			}
		return clpText;
	}

	/*
	 * Gestattet das Abbrechen des Rechnens durch die ESC-Taste <ESC>
	 */
	private class GlobalKeyListener implements KeyEventDispatcher {
		@Override
		public boolean dispatchKeyEvent(KeyEvent e) {
			// Only the key press is handled; returning true consumes ESC so no component receives
			// it, and every other key is passed on with false.
			if (e.getID() == KeyEvent.KEY_PRESSED && e.getKeyCode() == KeyEvent.VK_ESCAPE) {
				// This stays null until the first click on Berechne; cancel fails once the run has
				// ended, so a finished result stays.
				if (berechneThread != null && berechneThread.cancel(true)) {  // does interrupt
		        	// Replaces any partial output, and done() then returns early on the cancelled
		        	// worker, so this message remains.
		        	taErgebnis.setText("Programm abgebrochen !\n");
				}
		        return true;
			}
		    return false;
		}
	}
	
	/**
	 * Builds a DecimalFormat pattern with nk decimal places and formats x with it, for example nk
	 * = 3 gives "0.000" and turns 3.14159 into "3.142"; for nk of 1 or less the loop adds nothing
	 * and one decimal place remains.
	 */
	public String rundeString(double x, int nk){ 
		String s = "0.0";
		for (int i = 1; i < nk; i++) {
			 s += "0";
		}
		 DecimalFormat df  = new DecimalFormat(s);
		 return df.format(x);
	}
	public void berechne(){
		// A SwingWorker can execute only once, so each click needs a new instance; storing it lets
		// the ESC dispatcher cancel this run.
		berechneThread = new Berechne();
		berechneThread.execute();	
	}
	
	/**
	 * Stoppuhr im Extra-Thread
	*
	*/
	public class ZeitThread extends Thread {
		/**
		 * Polls without pausing, writing the current time reading to the label on every pass until
		 * done() interrupts the thread.
		 */
		public void run() {
			while (!isInterrupted()) {
				sRechenZeit = ZeitStopper.zeitAngabe();
				lblRechenzeit.setText(sRechenZeit);
			}
		}
	}  //ZeitThread
	
	
} //class
