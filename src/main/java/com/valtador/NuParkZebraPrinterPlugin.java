/*
 * A Cordova plugin that prints a caller-supplied command string on a Zebra printer over Bluetooth.
 * The "print" action stores the MAC address and the "printString" value from the JSON argument in
 * fields, then calls print. Print calls OpenAndPrint, which opens a new BluetoothConnection, asks
 * ZebraPrinterFactory for a printer and writes the label. Each step hands back a status string
 * that print turns into a success or error callback. The connection and printer live in fields, so
 * each print call replaces them.
 */
package com.valtador;

import com.zebra.sdk.comm.BluetoothConnection;
import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.printer.PrinterLanguage;
import com.zebra.sdk.printer.ZebraPrinter;
import com.zebra.sdk.printer.ZebraPrinterFactory;
import com.zebra.sdk.printer.ZebraPrinterLanguageUnknownException;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONException;
import org.json.JSONObject;

public class NuParkZebraPrinterPlugin extends CordovaPlugin {
	private Connection printerConnection;
    private ZebraPrinter printer;

	String _printString;
	JSONObject _citeDetails;

	String targetDevice;
	
	private static final String PRINT="print";
	private static final String PRINTCLOSE="printClose";

	@Override
	public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {

	    boolean retval = true;
	    try {
		    if (action.equals(PRINT)) {
		    	String mac_address = args.getString(0);
		    	// The second argument must be JSON text. A missing "printString" key makes get
		    	// throw JSONException, and a non-string value fails the cast. Both are caught
		    	// below and reported through the error callback.
		    	_citeDetails = new JSONObject(args.getString(1));
		    	if(_citeDetails!=null){
        	        _printString = (String) _citeDetails.get("printString");
			    	targetDevice = mac_address;
		            this.print(mac_address, callbackContext);		            	
		        }
		        else{
		        	callbackContext.error("Missing citation parameters.");
        	        retval=false;
		        }
		        	        
		    }
		    else if (action.equals(PRINTCLOSE)) {
	            retval = true;
		    }
	    	else {
	            callbackContext.error("Unknown.");
	            retval = false;
	        }    
	    }catch(Exception myError){
	    	// String.valueOf turns an exception with no message into the text "null" rather than
	    	// throwing.
	    	callbackContext.error(String.valueOf(myError.getMessage()));
	    	retval=false;
	    }
	    return retval;
	}

	private void print(String mac_address, CallbackContext callbackContext) {
		if (mac_address != null && mac_address.length() > 0) {
			
			String results = OpenAndPrint();

            // Only a written label is reported as success. Connection or write failures go to the
            // error callback with the same text, e.g. "<address>-Initial Connection Exception:...".
            if (results.equals("Success"))
                callbackContext.success(mac_address + "-" + results);
            else
                callbackContext.error(mac_address + "-" + results);

        } else {
            callbackContext.error("Expected one non-empty string argument.");
        }
	}

	public String OpenAndPrint()
		{
			String _results = "";

			// The address comes from the targetDevice field, so execute must set it before this
			// runs.
			printerConnection = new BluetoothConnection(targetDevice);

			try
			{
				printerConnection.open();
				
				_results = "Connected";
				
			} catch (ConnectionException e)
			{
				disconnect();
				_results = "Initial Connection Exception:" + e.getMessage().toString();
				return _results;
			}

			if (printerConnection.isConnected())
				{
					try
					{
						// The factory talks to the open connection to find the printer's control
						// language and throws ZebraPrinterLanguageUnknownException if it cannot
						// tell.
						printer = ZebraPrinterFactory.getInstance(printerConnection);

						_results = sendCitationLabel();
						
					} catch (ConnectionException e) {
						printer = null;
						disconnect();
						_results = "Connection Exception:" + e.getMessage().toString();

					} catch (ZebraPrinterLanguageUnknownException e) {
						printer = null;
						disconnect();
						_results = "Unknown Printer Language";

					}
				}
			
			return _results;
		}

	public void disconnect()
		{
			try
			{
				if (printerConnection != null)
				{
					printerConnection.close();
				}
			} catch (ConnectionException e)
			{
				// close failures are ignored
			}
		}	

	private String sendCitationLabel()
		{
			try
			{
				byte[] citationLabel = getCitationLabel();
				printerConnection.write(citationLabel);
				disconnect();
				return "Success";
			} catch (ConnectionException e)
			{
				// A write failure returns only the SDK message with no prefix, so print reports
				// "<address>-<message>".
				return e.getMessage().toString();
				
			} finally
			{
				// Runs on both the success and the failure path, so the connection is closed
				// before the status string reaches print.
				disconnect();
			}
		}

	private byte[] getCitationLabel()
		{
			// The label content is supplied by the caller as a ready-made printer command string.
			// It is sent byte for byte in the platform default charset, whatever language the
			// printer reports.
			return _printString.getBytes();
		}
	
	/**
	 * Writes a fixed box labelled TEST in the printer's language and closes the connection whether
	 * or not the write fails.
	 */
	private String sendTestLabel()
		{
			try
			{
				
				byte[] configLabel = getConfigLabel();
				printerConnection.write(configLabel);
			} catch (ConnectionException e)
			{
				return e.getMessage().toString();
			} finally
			{
				disconnect();
			}
			
			return "Success";
		}

	private byte[] getConfigLabel()
	{
		byte[] configLabel = null;
		// Needs the printer field set by OpenAndPrint's factory call on the current connection.
		PrinterLanguage printerLanguage = printer.getPrinterControlLanguage();
		
			if (printerLanguage == PrinterLanguage.ZPL)
			{
				configLabel = ("^XA^FO17,16^GB379,371,8^FS^FT65,255^A0N,135,134^FDTEST^FS^XZ").getBytes();
			}
			else if (printerLanguage == PrinterLanguage.CPCL)
			{
					String cpclConfigLabel = "! 0 200 200 406 1\r\n"
					+ "ON-FEED IGNORE\r\n"
					+ "BOX 20 20 380 380 8\r\n"
					+ "T 0 6 137 177 TEST\r\n"
					+ "PRINT\r\n";
				configLabel = cpclConfigLabel.getBytes();
					
			}
			return configLabel;
	}	
	
}
