/*
 * Turns a plaintext password into its encrypted form with SimpleEncryption.encrypt. It can read
 * the password from standard input, take it from a -p argument, or collect it in a Swing window.
 * main picks the mode from its arguments. In window mode the constructor places the components on
 * a GridBagLayout through addComponent, which reuses one static GridBagConstraints. When Get
 * Encrypted is pressed, actionPerformed encrypts the trimmed field text and shows a copy hint. The
 * Exit button and closing the window both end the JVM.
 */
package com.norlabex.common.security.pwencrypter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Simple password generator.
 */
public class GTXPasswordGenerator extends JFrame implements ActionListener, WindowListener
{
	private static final long serialVersionUID = -7942632893417637381L;
	/**
	 * Applied by main with setSize only in window mode, giving a 600 by 150 pixel frame.
	 */
	public static final int width = 600; // of PasswordGenerator Frame
    public static final int height  = 150; //  "

    private JLabel encrypted, help_text2, help_text3;
    private JButton exit, get_encrypted;
    private JTextField input;
    private JTextArea result;

    /**
     * Constructor with no arguments.
     * Does not throw any exceptions.
     */
    public GTXPasswordGenerator ()
    {
        super ("GTX Password Generator");
        // The frame listens to its own window events so that windowClosing can end the process.
        this.addWindowListener (this);

        exit = new JButton ("Exit");
        exit.addActionListener (this);
        get_encrypted = new JButton ("Get Encrypted");
        get_encrypted.addActionListener (this);

        input = new JTextField (20);

        help_text2 = new JLabel ("Please enter the password you wish to use:      ");
        help_text3 = new JLabel ("Copy and paste the generated password into the property file.");
        // Hidden until the first encryption; actionPerformed makes it visible.
        help_text3.setVisible (false);
        help_text3.setForeground (Color.blue);
        encrypted = new JLabel ("Encrypted password:  ");

        // A text area is used so the encrypted string can be selected and copied.
        result = new JTextArea ("");

        Container content = getContentPane ();
        // Must be set before the addComponent calls; addComponent only prints an error and adds
        // nothing when the layout is not a GridBagLayout.
        content.setLayout (new GridBagLayout ());

        // Labels sit in column 0 and the input and result in column 1, on rows 1 and 2; the hint
        // spans two columns on row 3, and the buttons are on row 4.
        addComponent (content, help_text2, 0, 1, 1, 1, GridBagConstraints.NONE,
                GridBagConstraints.WEST);
        addComponent (content, input, 1, 1, 1, 1, GridBagConstraints.NONE,
                GridBagConstraints.WEST);
        addComponent (content, encrypted, 0, 2, 1, 1, GridBagConstraints.NONE,
                GridBagConstraints.WEST);
        addComponent (content, result, 1, 2, 1, 1, GridBagConstraints.NONE,
                GridBagConstraints.WEST);
        // A 20-pixel vertical strut in row 3 gives that row a minimum height, so the hint has room
        // once it appears.
        addComponent (content, Box.createVerticalStrut (20), 4, 3, 1, 1, GridBagConstraints.NONE,
                GridBagConstraints.CENTER); 
        addComponent (content, help_text3, 0, 3, 2, 1, GridBagConstraints.NONE,
                GridBagConstraints.CENTER);
        
        // A FlowLayout panel puts both buttons side by side inside one grid cell that spans two
        // columns.
        JPanel p1 = new JPanel ();
        p1.setLayout (new FlowLayout ());
        p1.add (exit);
        p1.add (get_encrypted);
        addComponent (content, p1, 0, 4, 2, 1, GridBagConstraints.NONE, GridBagConstraints.CENTER);
    }

    /**
     * Gets the encrypted version of a plaintext password.
     *
     * @param password String: The decrypted password
     * @return String: The encrypted password
     */
    static String getEncryptedPassword (String password)  
    {
        // For null or empty input SimpleEncryption.encrypt returns an empty string, so this method
        // does too.
        String encryptedString = "";
        encryptedString = SimpleEncryption.encrypt (password);
        return encryptedString;
    }

    /**
     * Shared by every addComponent call; each call overwrites all fields it uses, and
     * GridBagLayout.setConstraints stores a copy, so earlier components keep their own values.
     */
    private static GridBagConstraints gbc = new GridBagConstraints ();

    /**
     * utility to add specified <code>Component</code> to <code>Container</code> under GridBagLayout.
     * @param container Container - the Container in which to add the component
     * @param component Component - the Component to add to the Container
     * @param gridx     int       - the gridx GridBag Constraint
     * @param gridy     int       - .... gridy ....
     * @param gridwidth int       - .... gridwidth ....
     * @param gridheight int      - .... gridheight ....
     * @param fill      int       - .... fill ....
     * @param anchor    int       - .... anchor ....
     */
    public static void addComponent (Container container, Component component, int gridx, int gridy,
            int gridwidth, int gridheight, int fill, int anchor)
    {
        LayoutManager lm = container.getLayout ();
        if (!(lm instanceof GridBagLayout)) {
            System.err.println ("ERROR: layout not a GridBagLayout");
        } else {
            gbc.gridx = gridx;
            gbc.gridy = gridy;
            gbc.gridwidth = gridwidth;
            gbc.gridheight = gridheight;
            gbc.fill = fill;
            gbc.anchor = anchor;
            // Gives every component a 2-pixel margin on each side.
            gbc.insets = new Insets (
                    2, 2, 2, 2); 
            ((GridBagLayout) lm).setConstraints (component, gbc);
            // Added after setConstraints, so the layout already holds this component's
            // constraints.
            container.add (component);
        }
    }

    /**
     * Runs the generator: "console" reads the password from standard input,
     * "-p &lt;password&gt;" prints its encrypted form, otherwise the window is shown.
     *
     * @param args String[]
     */
    public static void main (String[] args)
    {
    	// console mode?
    	boolean consoleMode = false;
    	boolean passwordGiven = false;
    	String password = "";
    	
    	try{
    		// Options are matched case-insensitively; "-p secret" sets the password to secret by
    		// reading the argument after -p.
    		for(int i = 0; i < args.length; i++)
    		{
    			// Console mode is checked first below, so "console" wins even when -p is also
    			// given.
    			if(args[i].toLowerCase().equals("console"))
    				consoleMode = true;
    			else if(args[i].toLowerCase().equals("-p"))
    			{
					password = args[i+1];
					passwordGiven = true;
    			}
    		}
    	}catch(ArrayIndexOutOfBoundsException e){
    		// If -p is the last argument, args[i+1] throws and parsing stops here; flags read
    		// earlier still apply, so "-p" alone opens the window.
    		System.err.println("[GTXPasswordGenerator] Invalid arguments for main!");
    	}
    	
        if(consoleMode)
        {
        	BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        	System.out.println("###########################");
        	System.out.println("# GT-X Password Generator #");
        	System.out.println("###########################\n");
        	
        	System.out.println("Please enter the password:");
        	try {
				// readLine returns null at end of input, and encrypt turns null into an empty
				// string; after an IOException the earlier password value is kept.
				password = input.readLine();
			} catch (IOException e1) {
				e1.printStackTrace();
			}        	

            // Console input is encrypted as typed, without trimming, unlike the window path.
            String encryptText = getEncryptedPassword (password);
        	System.out.println("Your encrypted password is: " + encryptText);
			System.out.println("-------------------------------------------------------");
        }
        else if(!passwordGiven)
        {
        	// The window opens only when neither console mode nor a usable -p argument was given.
        	GTXPasswordGenerator pg = new GTXPasswordGenerator ();
        	pg.setSize (width, height);
        	pg.setVisible (true);
        }else
        	System.out.println(getEncryptedPassword (password));
    }
    
    // AWT event handling methods

    @Override
	public void actionPerformed (ActionEvent e)
    {
        // The event source is compared with the two buttons this frame registered itself on.
        if (e.getSource ().equals (exit)) {
            System.exit (0);
        } else if (e.getSource ().equals (get_encrypted)) {
            // Leading and trailing spaces are trimmed before encryption, so " abc " and "abc" give
            // the same result.
            String encryptedText = getEncryptedPassword (input.getText ().trim ());
            result.setText (encryptedText);
            // After the first click the copy hint stays visible.
            help_text3.setVisible (true);
        }
    }

    /**
     * WindowListener requires these handlers; only windowClosing does anything.
     */
    @Override
    public void windowOpened (WindowEvent e)
    {}
    @Override
    public void windowClosed (WindowEvent e)
    {}
    @Override
    public void windowIconified (WindowEvent e)
    {}
    @Override
    public void windowDeiconified (WindowEvent e)
    {}
    @Override
    public void windowActivated (WindowEvent e)
    {}
    @Override
    public void windowDeactivated (WindowEvent e)
    {}

    /**
     * If the user closes this window, we need to shut down the application.
     */
    @Override
	public void windowClosing (WindowEvent e) 
    {
        // Ends the JVM; a JFrame only hides on close by default, so without this call the process
        // would keep running.
        System.exit (0);
    }
}
