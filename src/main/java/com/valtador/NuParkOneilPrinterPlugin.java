/*
 * Receives citation data from a Cordova JavaScript call and prints it on a Bluetooth label printer
 * through the datamaxoneil printer library. execute handles two actions: "print" stores the
 * citation JSON in fields and passes control through print and OpenAndPrint into PrintCitation,
 * and "printClose" drops the connection. PrintCitation places each label and field at its own
 * coordinates in one EZ document and writes that document's bytes to the connection. The
 * connection in m_cPrinter stays open from one print call to the next until printClose or a
 * failure resets it to null. The other layout methods read the same fields, plus the printer
 * settings that OpenAndPrint assigns, to build fixed layouts and sample pages.
 */
package com.valtador;

import datamaxoneil.connection.ConnectionBase;
import datamaxoneil.connection.Connection_Bluetooth;
import datamaxoneil.printer.Document;
import datamaxoneil.printer.DocumentEZ;
import datamaxoneil.printer.DocumentLP;
import datamaxoneil.printer.ParametersEZ;
import datamaxoneil.printer.ParametersLP;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One plugin instance keeps the open connection and the most recent citation's values in fields,
 * so each call depends on the state that earlier calls left behind.
 */
public class NuParkOneilPrinterPlugin extends CordovaPlugin {
    /**
     * Action names that execute compares against; any other action gets no callback and returns
     * false.
     */
    private static final String PRINT = "print";
    private static final String PRINTCLOSE = "printClose";
    /**
     * execute copies these from the citation details object, and PrintCitationSimple reads them;
     * PrintCitation reads _citeDetails directly instead. A missing key makes JSONObject.get throw,
     * and a non-string value fails the String cast; either way execute's catch handles it.
     */
    String _chalkTime, _regularFont, _boldFont, _cit_tag, _ticketNumber, _violation, _license, _state, _make, _style, _color, _type, _location, _fine, _issue_Date, _issue_Time, _impound_number,
            _per_number, _locationComment, _lateDate, _lateFee, _comments, _location_comment;
    /**
     * The MAC address from the first argument; OpenAndPrint reads this field, not the print
     * parameter, when it has to create a connection.
     */
    String targetDevice;
    /**
     * Maps field names to printed values; each entry of _citeFields selects one key from it by
     * name.
     */
    JSONObject _citeDetails;
    /**
     * Layout entries with font, x, y and mobile_print_field, the last being a key into
     * _citeDetails.
     */
    JSONArray _citeFields;
    /**
     * Layout entries with font, x, y and fixed label text that is printed as it stands.
     */
    JSONArray _citeLabels;

    /**
     * PrintCitationSimple puts each label directly in front of its value with no separator, so any
     * spacing between them must come from the label text.
     */
    String _lblCitTime = "Issue Time", _seperator = "    ", _lblState = "State", _lblViolation = "Violation", _lblTicketNumber = "Ticket Number",
            _lblCitDate = "Issue Date", _lblImpNumber = "Impound Number", _lblPerNumber = "Permit", _lblLocation = "Location", _lblChalkTime = "Chalk Time", _lblPlate = "License",
            _lblType = "Type", _lblMake = "Make", _lblStyle = "Style", _lblColor = "Color", _lblFine = "Fine", _lblComment = "Comment", _lblFineWordingPre = "", _lblFineWordingPost = "";
    /**
     * Row origin and row step for PrintCitationSimple; every line it writes adds _lineSpace to the
     * running row.
     */
    int _startingRow = 0, _lineSpace = 0, _DaysUntilLate = 0;

    String _lblMainHeader = "";

    /**
     * Connection shared by all print calls; null means no connection exists, and the next
     * OpenAndPrint creates one from targetDevice.
     */
    ConnectionBase m_cPrinter = null;
    /**
     * OpenAndPrint assigns the LP fonts before printing, and buttonLPPrint_Click uses them;
     * PrintEZ uses m_FontEZ1 for its text.
     */
    String m_FontLP1, m_FontLP2, m_FontEZ1 = "MF107";
    boolean m_IsThermalPrinter;
    int m_PrinterWidth;

    String[] ports = { "COM1", "COM2", "COM3", "COM4", "COM5", "COM6", "COM7", "COM8", "COM9" };

    /**
     * Arguments are positional: 0 is the MAC address, 1 the details JSON, 2 the labels JSON and 3
     * the fields JSON. It returns true only when an action was dispatched without an exception.
     * Returning false for an unknown action lets Cordova report that action as invalid.
     */
    @Override
    public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        boolean handled = false;
        try {
            if (action.equals(PRINT)) {
                String mac_address = args.getString(0);
                // Fields are parsed before labels and details, so malformed JSON in any of the
                // three throws before a single field is assigned.
                _citeFields = new JSONArray(args.getString(3));
                _citeLabels = new JSONArray(args.getString(2));
                if (_citeLabels != null) { // If someone doesn't have citation label data, they shouldn't print an
                    // citation
                    _citeDetails = new JSONObject(args.getString(1));
                    if (_citeDetails != null) {
                        // These are read in sequence, so a missing key partway through leaves the
                        // earlier fields set from this call and the later ones still holding
                        // values from the previous call.
                        _ticketNumber = (String) _citeDetails.get("Citation Number");
                        _violation = (String) _citeDetails.get("Violation");
                        _license = (String) _citeDetails.get("Plate");
                        _state = (String) _citeDetails.get("State");
                        _make = (String) _citeDetails.get("Make");
                        _style = (String) _citeDetails.get("Style");
                        _color = (String) _citeDetails.get("Color");
                        _type = (String) _citeDetails.get("Type");
                        _location = (String) _citeDetails.get("Location");
                        _issue_Date = _citeDetails.getString("Issue Date");
                        _issue_Time = _citeDetails.getString("Issue Time");
                        _impound_number = (String) _citeDetails.get("Impound Number");
                        _per_number = (String) _citeDetails.get("Permit");
                        _fine = (String) _citeDetails.get("Fine");
                        _locationComment = (String) _citeDetails.get("Location Comment");
                        _comments = (String) _citeDetails.get("Public Comment");
                        _chalkTime = (String) _citeDetails.get("Chalk Time");
                        _cit_tag = (String) _citeDetails.get("citTag");
                        _lateFee = (String) _citeDetails.get("Late Fine");
                        _lateDate = (String) _citeDetails.get("Late Date");
                        _regularFont = (String) _citeDetails.get("regFont");
                        _boldFont = (String) _citeDetails.get("boldFont");
                        // targetDevice has to be assigned before print runs, because OpenAndPrint
                        // reads this field when it opens a new connection.
                        targetDevice = mac_address;
                        // print reports to the callback on its own, success or failure, so handled
                        // only says that the action was recognized.
                        print(mac_address, callbackContext);
                        handled = true;
                    } else {
                        callbackContext.error("Missing citation parameters.");
                        handled = false;
                    }
                } else {
                    callbackContext.error("Missing citation labels.");
                    handled = false;
                }
            } else if (action.equals(PRINTCLOSE)) {
                // Closing is reported through the callback; the action counts as handled even when
                // the close fails.
                printClose(callbackContext);
                handled = true;
            }
        } catch (Exception myError) {
            // Any parse, cast or lookup failure ends here; a null message comes out as "Execute:
            // null".
            callbackContext.error("Execute: " + myError.getMessage());
            handled = false;
        }

        return handled;
    }

    /**
     * Printing failures come back as text in the result rather than as
     * exceptions; only "Success" goes to the success callback, any other result to the error
     * callback. For example, MAC "M", result "Success" and ticket "123" give "M-Success?123".
     */
    private void print(String mac_address, CallbackContext callbackContext) {
        // A null or empty address goes to the error callback without opening a connection.
        if (mac_address != null && mac_address.length() > 0) {
            // Runs synchronously, so the connection, the layout and the write all finish before
            // the callback fires.
            String results = OpenAndPrint();
            if (results.equals("Success"))
                callbackContext.success(mac_address + '-' + results + '?' + _ticketNumber);
            else
                callbackContext.error(mac_address + '-' + results + '?' + _ticketNumber);
        } else {
            callbackContext.error("Expected one non-empty string argument.");
        }
    }

    /**
     * Resets the connection to null so that the next print creates a new one; it reports success
     * even when no connection was open.
     */
    private void printClose(CallbackContext callbackContext) {
        try {
            if (m_cPrinter != null) {
                m_cPrinter.close();
                m_cPrinter = null;
            }
            callbackContext.success("Printer Closed");
        } catch (Exception myError) {
            callbackContext.error(myError.getMessage().toString());
        }
    }

    /**
     * Opens and prints but not closing
     * 
     * @return String
     */
    public String OpenAndPrint() {
        String results;
        if (m_cPrinter == null) {
            try {
                // Built from targetDevice, so execute must have set that field first.
                m_cPrinter = Connection_Bluetooth.createClient(targetDevice);
                m_cPrinter.open();
                // open can return without connecting; getIsOpen tells the failure apart, and the
                // connection is then discarded.
                if (!m_cPrinter.getIsOpen()) {
                    m_cPrinter.close();
                    m_cPrinter = null;
                    results = "Bluetooth Connection Failed.";
                } else {
                    // Setup global printer options this printer
                    m_PrinterWidth = 2;
                    m_IsThermalPrinter = true;
                    m_FontLP1 = "$";
                    m_FontLP2 = "!";
                    results = PrintCitation();
                }
            } catch (Exception myError) {
                // String.valueOf turns a null message into "null", so results is never null and
                // the equals check in print cannot throw.
                results = String.valueOf(myError.getMessage());
                if (m_cPrinter != null) {
                    try {
                        m_cPrinter.close();
                    } catch (Exception ignoreClose) {
                        // already exception do nothing
                    }
                }
                // Nulling here sends the next call down the create path rather than reusing a
                // failed connection.
                m_cPrinter = null;
            }
        } else {
            try {
                // A connection cached from an earlier call may have closed since then, so it is
                // reopened before writing.
                if (!m_cPrinter.getIsOpen())
                    m_cPrinter.open();
                // Setup global printer options this printer
                m_PrinterWidth = 2;
                m_IsThermalPrinter = true;
                m_FontLP1 = "$";
                m_FontLP2 = "!";
                results = PrintCitation();
            } catch (IOException myError) {
                results = String.valueOf(myError.getMessage());
                if (m_cPrinter != null) {
                    try {
                        m_cPrinter.close();
                    } catch (Exception ignoreClose) {
                        // already exception do nothing
                    }
                }
                m_cPrinter = null;
            }
        }
        return results;

    }

    /**
     * Prints citation
     * 
     * @return String
     */
    private String PrintCitation() {
        ArrayList<Document> documentList = new ArrayList<Document>();
        ParametersEZ paramEZ = new ParametersEZ();
        DocumentEZ docEZ = new DocumentEZ("MF204");
        try {
            for (int i = 0; i < _citeLabels.length(); i++) {
                JSONObject o = _citeLabels.getJSONObject(i);
                paramEZ.setFont(o.getString("mobile_print_layout_font"));
                docEZ.writeText(o.getString("mobile_print_layout_label"), o.getInt("mobile_print_layout_x"),
                        o.getInt("mobile_print_layout_y"), paramEZ);
            }
            for (int i = 0; i < _citeFields.length(); i++) {
                JSONObject o = _citeFields.getJSONObject(i);
                paramEZ.setFont(o.getString("mobile_print_layout_font"));
                // The field's value is looked up by the key stored in mobile_print_field, so a
                // layout entry that names a key missing from the details makes getString throw.
                docEZ.writeText(_citeDetails.getString(o.getString("mobile_print_field")),
                        o.getInt("mobile_print_layout_x"), o.getInt("mobile_print_layout_y"), paramEZ);
            }
        } catch (JSONException jError) {
            return jError.getMessage().toString();
        } catch (Exception myError) {
            return myError.getMessage().toString();
        }
        // The layout is finished before the first byte is sent; write failures are reported
        // separately below.
        documentList.add(docEZ);
        try {
            for (Document docObject : documentList) {
                m_cPrinter.write(docObject.getDocumentData());
            }
            // This exact string is what print compares against to choose the success callback.
            return "Success";
        } catch (Exception myError) {
            return "Generic Exception thrown while printing: " + myError.getMessage();
        }
    }

    /**
     * Fixed-order citation layout. Each written line first advances row by _lineSpace, so line n
     * lands at _startingRow + n * _lineSpace. For example, start 10 and spacing 30 put the third
     * line at row 100. Returns "Success", or the write failure.
     */
    private String PrintCitationSimple() {

        int row = _startingRow; // Number of initial line

        ArrayList<Document> documentList = new ArrayList<Document>();
        int spacing = _lineSpace; // Line spacing set up here
        ParametersEZ paramEZ = new ParametersEZ();
        // The document's default font comes from the details key regFont; lines written without
        // paramEZ use it.
        DocumentEZ docEZ = new DocumentEZ(_regularFont);

        // Create a blank line
        row = row + spacing;
        // Arguments are text, row and then column; column 5 is the left margin used by most lines.
        docEZ.writeText("", row, 5);

        row = row + spacing;
        docEZ.writeText("", row, 5);

        // Write main header
        if (_violation.toUpperCase().contains("WARNING")) {
            paramEZ.setFont(_boldFont);
            String line = _lblMainHeader + " WARNING";
            row = row + spacing;
            docEZ.writeText(line, row, 65, paramEZ);
        } else {
            paramEZ.setFont(_boldFont);
            String line = _lblMainHeader;
            row = row + spacing;
            docEZ.writeText(line, row, 70, paramEZ);
        }

        // Write a line
        paramEZ.setFont(_regularFont);
        row = row + spacing;
        // Draws the rule with m_PrinterWidth as one of its sizes, which is 2 after OpenAndPrint.
        docEZ.writeHorizontalLine(row, 1, m_PrinterWidth, 7);

        // Write ticket #
        if (null != _ticketNumber) {
            String line = _lblTicketNumber + _ticketNumber;
            row = row + spacing;
            docEZ.writeText(line, row, 5);
        }

        // Write a blank line
        String sep = _seperator;
        // Separator lines print _seperator, which is four spaces, so they show as blank lines.
        row = row + spacing;
        docEZ.writeText(sep, row, 5);

        // Write Issue Date
        if (null != _issue_Date) {
            String line = _lblCitDate + _issue_Date;
            row = row + spacing;
            docEZ.writeText(line, row, 5);
        }

        // Write another blank line
        sep = _seperator;
        row = row + spacing;
        docEZ.writeText(sep, row, 5);

        // Write Issue Time

        if (null != _issue_Time) {
            String line = _lblCitTime + _issue_Time;
            row = row + spacing;
            docEZ.writeText(line, row, 5);
        }

        // Write another blank line
        sep = _seperator;
        row = row + spacing;
        docEZ.writeText(sep, row, 5);

        // Write Impound Number
        if (null != _impound_number) {
            String line = _lblImpNumber + _impound_number;
            row = row + spacing;
            docEZ.writeText(line, row, 5);
        }

        // Write another blank line
        sep = _seperator;
        row = row + spacing;
        docEZ.writeText(sep, row, 5);

        // Write Permit Number
        if (null != _per_number) {
            String line = _lblPerNumber + _per_number;
            row = row + spacing;
            docEZ.writeText(line, row, 5);
        }

        // Write another blank line
        sep = _seperator;
        row = row + spacing;
        docEZ.writeText(sep, row, 5);

        // Write Location
        if (null != _location) {
            // The label depends on a non-null location, but the value line below is written and
            // advances the row either way.
            String line = _lblLocation;
            row = row + spacing;
            docEZ.writeText(line, row, 5);
        }
        String line = _location;
        row = row + spacing;
        docEZ.writeText(line, row, 5);

        // Write another blank line
        sep = _seperator;
        row = row + spacing;
        docEZ.writeText(sep, row, 5);

        // Write Chalk Time

        if (_chalkTime == null || _chalkTime.equals("")) {
            line = _lblChalkTime;
            row = row + spacing;
            docEZ.writeText(line, row, 5);
        } else {
            line = _lblChalkTime + _chalkTime;
            row = row + spacing;
            docEZ.writeText(line, row, 5);
        }
        // Write a blank line
        sep = _seperator;
        row = row + spacing;
        docEZ.writeText(sep, row, 5);

        // If we don't have style, use an empty string.
        String style = "";
        if (_style != null) {
            style = _style;
        }
        // Write Type
        if (null != _type) {
            line = _lblType + _type + "  " + style;
            row = row + spacing;
            docEZ.writeText(line, row, 5);
        } else {
            line = _lblType;
            row = row + spacing;
            docEZ.writeText(line, row, 5);
        }
        // Write License
        if (null != _license && _state != null) {
            line = _lblPlate + _license + "    " + _lblState + _state;
            row = row + spacing;
            docEZ.writeText(line, row, 5);
        }
        // Make and color fall back to "", so this line is always printed; its "Color:" text is
        // written in place and does not use _lblColor.
        String Make = "", Color = "";
        if (_make != null) {
            Make = _make;
        }
        if (_color != null) {
            Color = _color;
        }
        line = _lblMake + Make + "     Color: " + Color;
        row = row + spacing;
        docEZ.writeText(line, row, 5);

        // Write a blank line
        sep = _seperator;
        row = row + spacing;
        docEZ.writeText(sep, row, 5);

        // Write the Violation Line in BOLD
        paramEZ.setFont(_boldFont);
        if (null != _violation) {
            line = _lblViolation;
            row = row + spacing;
            docEZ.writeText(line, row, 5, paramEZ);
        }
        line = _violation;
        row = row + spacing;
        docEZ.writeText(line, row, 5, paramEZ);

        // Write a blank line
        sep = _seperator;
        row = row + spacing;
        docEZ.writeText(sep, row, 5, paramEZ);
        paramEZ.setFont(_regularFont);

        // Write Public Comment
        if (_comments != null) {
            line = _lblComment;
            row = row + spacing;
            docEZ.writeText(line, row, 5);

            line = _comments;
            row = row + spacing;
            docEZ.writeText(line, row, 5);
        }

        // Write another blank line
        sep = _seperator;
        row = row + spacing;
        docEZ.writeText(sep, row, 5);

        // Write Fine

        if (!_fine.equals("")) {

            line = _lblFine + "$" + _fine + ".00";
            row = row + spacing;
            docEZ.writeText(line, row, 5);

            if (!_lateFee.equals("")) {

                line = _lblFineWordingPre;
                row = row + spacing;
                docEZ.writeText(line, row, 5);

                // The late date is printed between the pre and post wording, just above the
                // increased total.
                line = _lateDate.toString();
                row = row + spacing;
                docEZ.writeText(line, row, 5);

                int lateFine = Integer.parseInt(_fine) + Integer.parseInt(_lateFee);
                String strLateFine = Integer.toString(lateFine);

                line = _lblFineWordingPost + "  $" + strLateFine + ".00";
                row = row + spacing;
                docEZ.writeText(line, row, 5);

            }
        }

        // Write a blank line
        sep = _seperator;
        row = row + spacing;
        docEZ.writeText(sep, row, 5);

        // Write Location Comment
        // If location comment exists, write the comment label.
        if (null != _locationComment) {
            line = _lblComment;
            row = row + spacing;
            docEZ.writeText(line, row, 5);
        }
        line = _locationComment;
        row = row + spacing;
        docEZ.writeText(line, row, 5);

        // Write citation tag if exists
        if (null != _cit_tag) {
            line = _cit_tag;
            row = row + spacing;
            docEZ.writeText(line, row, 5);
        }
        // Write a blank line
        row = row + spacing;
        docEZ.writeText("", row, 5);

        // Write the barcode
        paramEZ.setVerticalMultiplier(6);
        paramEZ.setHorizontalMultiplier(2);
        if (null != _ticketNumber) {
            line = _ticketNumber;
            row = row + spacing;
            // Code 128 barcode of the ticket number at column 155, written only when a ticket
            // number exists.
            docEZ.writeBarCode("BC128", line, row, 155, paramEZ);
        }

        documentList.add(docEZ);
        // Same write loop as PrintCitation; a write failure is returned as text and is not thrown.
        try {
            for (Document docObject : documentList) {
                m_cPrinter.write(docObject.getDocumentData());
            }
            return "Success";
        } catch (Exception myError) {
            return "Generic Exception thrown while printing: " + myError.getMessage();
        }
    }

    /**
     * Builds an EZ sample page: a header with the current date, then Code 128 barcodes drawn with
     * inverse, with horizontal and vertical multipliers, and with each of the four rotations. The
     * shared paramEZ is reset after each variation so that it affects only its own barcode. Write
     * failures are swallowed, so the caller gets no sign that printing failed.
     */
    private void PrintEZ() {
        final int col1 = 20;
        final int col2 = 250;
        final int colR = 400;
        ArrayList<Document> documentList = new ArrayList<Document>();

        // Print a header with the current date
        Date currentDate = new Date();
        DocumentEZ docEZ = new DocumentEZ(m_FontEZ1);
        docEZ.writeText("ONeil SDK Unittest", 1, 1);
        docEZ.writeText(currentDate.toString(), 25, 1);
        docEZ.writeHorizontalLine(50, 1, m_PrinterWidth, 4);
        documentList.add(docEZ);

        DocumentEZ docBarCodes = new DocumentEZ(m_FontEZ1);
        ParametersEZ paramEZ = new ParametersEZ();
        int y = 1;

        // Test the bar codes here
        docBarCodes.writeText("Standard Bar Codes", y, 1);

        // Each sample row sits 25 below the previous one, with its label at col1 and its barcode
        // at col2.
        y += 25;
        docBarCodes.writeText("Default: ", y, col1);
        docBarCodes.writeBarCode("BC128", "I am a bar code", y, col2, paramEZ);

        y += 25;
        paramEZ.setIsInverse(true);
        docBarCodes.writeText("Inverse: ", y, col1);
        docBarCodes.writeBarCode("BC128", "I am a bar code", y, col2, paramEZ);
        paramEZ.setIsInverse(false);

        paramEZ.setHorizontalMultiplier(2);
        y += 25;
        docBarCodes.writeText("Horz x2: ", y, col1);
        docBarCodes.writeBarCode("BC128", "I am a bar code", y, col2, paramEZ);
        paramEZ.setHorizontalMultiplier(1);

        paramEZ.setVerticalMultiplier(2);
        y += 25;
        docBarCodes.writeText("Vert x2: ", y, col1);
        docBarCodes.writeBarCode("BC128", "I am a bar code", y, col2, paramEZ);
        paramEZ.setVerticalMultiplier(1);

        paramEZ.setHorizontalMultiplier(2);
        paramEZ.setVerticalMultiplier(2);
        y += 25;
        docBarCodes.writeText("Hx2, Vx2: ", y, col1);
        docBarCodes.writeBarCode("BC128", "I am a bar code", y, col2, paramEZ);
        paramEZ.setHorizontalMultiplier(1);
        paramEZ.setVerticalMultiplier(1);

        // All four rotated barcodes use the same y and colR and differ only in rotation; Rotate_0
        // comes last, which also leaves paramEZ back at its default.
        y += 200;
        paramEZ.setRotate(ParametersEZ.Rotation.Rotate_90);
        docBarCodes.writeText("Rotations: ", y, col1);
        docBarCodes.writeBarCode("BC128", "I am a bar code", y, colR, paramEZ);
        paramEZ.setRotate(ParametersEZ.Rotation.Rotate_180);
        docBarCodes.writeBarCode("BC128", "I am a bar code", y, colR, paramEZ);
        paramEZ.setRotate(ParametersEZ.Rotation.Rotate_270);
        docBarCodes.writeBarCode("BC128", "I am a bar code", y, colR, paramEZ);
        paramEZ.setRotate(ParametersEZ.Rotation.Rotate_0);
        docBarCodes.writeBarCode("BC128", "I am a bar code", y, colR, paramEZ);
        documentList.add(docBarCodes);
        try {
            for (Document docObject : documentList) {
                m_cPrinter.write(docObject.getDocumentData());
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds a line-mode sample sequence as a list of documents, then sends them in order. The
     * sequence covers text styles, partial-line writes, eight character sets, line spacing, page
     * length on thermal printers and trailing blank lines. Every document is built before the
     * first write, and write failures are swallowed.
     */
    private void buttonLPPrint_Click() {
        ArrayList<Document> documentList = new ArrayList<Document>();

        // Print a header with the current date
        Date currentDate = new Date();
        DocumentLP docLP = new DocumentLP(m_FontLP1);

        docLP.writeText("ONeil SDK Unittest");
        docLP.writeText(currentDate.toString());
        docLP.writeText("_________________________________");
        docLP.writeText("");

        // Add document to list. There are several demos below on how to create different
        // types of
        // documents
        documentList.add(docLP);

        DocumentLP testDoc = new DocumentLP(m_FontLP1);
        // Adds a document that has no text written to it.
        documentList.add(testDoc);

        // This document will demonstrate the different uses of the writeText function
        // (font, inverse, size scaling)
        DocumentLP docWriting = new DocumentLP(m_FontLP1);
        ParametersLP paramLP = new ParametersLP();

        docWriting.writeText("Writing Text");
        docWriting.writeText("*********************************");

        // default
        docWriting.writeText("I am n0rmal");
        // font
        paramLP.setFont("&");
        docWriting.writeText("Different Font", paramLP);
        // inverse
        paramLP.setIsInverse(true);
        docWriting.writeText("Inverse", paramLP);
        paramLP.setIsInverse(false);
        // horizontal scaling
        paramLP.setHorizontalMultiplier(2);
        docWriting.writeText("Horz x 2", paramLP);
        paramLP.setHorizontalMultiplier(1);
        // vertical scaling
        paramLP.setVerticalMultiplier(2);
        docWriting.writeText("Vert x 2", paramLP);
        paramLP.setVerticalMultiplier(1);
        // both horizontal and vertical scaling
        paramLP.setVerticalMultiplier(2);
        paramLP.setHorizontalMultiplier(2);
        docWriting.writeText("Horz x 2 Vert x 2", paramLP);
        paramLP.setVerticalMultiplier(1);
        paramLP.setHorizontalMultiplier(1);

        // Add document to list
        documentList.add(docWriting);
        // Closes the writeText demo
        DocumentLP docDone = new DocumentLP(m_FontLP1);
        docDone.writeText("Done", paramLP);
        docDone.writeText("", paramLP);
        docDone.writeText("", paramLP);
        documentList.add(docDone);

        // This document will demonstrate the different uses of the writeTextPartial
        // function
        DocumentLP docPartial = new DocumentLP(m_FontLP1);
        ParametersLP paramInverse = new ParametersLP();

        docPartial.writeText("Writing Text Paritial");
        docPartial.writeText("*********************************");
        // writeTextPartial continues the current line, so these five pieces form one line; the
        // "\n" in the last piece ends it.
        docPartial.writeTextPartial("I am n0rmal");
        paramInverse.setIsInverse(true);
        docPartial.writeTextPartial("inverse", paramInverse);
        docPartial.writeTextPartial("n0rmal");
        docPartial.writeTextPartial("inverse", paramInverse);
        docPartial.writeTextPartial("normal.\n");

        // Add document to list
        documentList.add(docPartial);

        DocumentLP docBlank = new DocumentLP(m_FontLP1);
        docBlank.writeText("");
        docBlank.writeText("");
        docBlank.writeText("");

        documentList.add(docBlank);

        // Loop through all the character sets and print

        DocumentLP docCharsetUsa = new DocumentLP(m_FontLP2);
        ParametersLP paramCharset = new ParametersLP();
        docCharsetUsa.writeText("Writing Text");
        docCharsetUsa.writeText("*********************************");
        docCharsetUsa.writeText("CHARACTER_SET_USA");
        docCharsetUsa.setCharacterRemap(DocumentLP.CharacterSet.USA);

        String line;
        // i runs 32, 48, ..., 240, which makes 14 rows of 16 characters covering codes 32 to 255
        // under the character set chosen for this document.
        for (int i = 32; i < 255; i = i + 16) {
            line = "";
            for (int j = 0; j < 16; j++) {
                line += (char) (i + j);
            }
            docCharsetUsa.writeText(line);
        }
        docCharsetUsa.writeText("");
        documentList.add(docCharsetUsa);

        // France
        DocumentLP docCharsetFrance = new DocumentLP(m_FontLP2);
        paramCharset = new ParametersLP();
        docCharsetFrance.writeText("CHARACTER_SET_FRANCE");
        docCharsetFrance.setCharacterRemap(DocumentLP.CharacterSet.France);

        for (int i = 32; i < 255; i = i + 16) {
            line = "";
            for (int j = 0; j < 16; j++) {
                line += (char) (i + j);
            }
            docCharsetFrance.writeText(line);
        }
        docCharsetFrance.writeText("");
        documentList.add(docCharsetFrance);

        // Germany
        DocumentLP docCharsetGermany = new DocumentLP(m_FontLP2);
        paramCharset = new ParametersLP();
        docCharsetGermany.writeText("CHARACTER_SET_GERMANY");
        docCharsetGermany.setCharacterRemap(DocumentLP.CharacterSet.Germany);

        for (int i = 32; i < 255; i = i + 16) {
            line = "";
            for (int j = 0; j < 16; j++) {
                line += (char) (i + j);
            }
            docCharsetGermany.writeText(line);
        }
        docCharsetGermany.writeText("");
        documentList.add(docCharsetGermany);

        // UK
        DocumentLP docCharsetUk = new DocumentLP(m_FontLP2);
        paramCharset = new ParametersLP();
        docCharsetUk.writeText("CHARACTER_SET_UK");
        docCharsetUk.setCharacterRemap(DocumentLP.CharacterSet.UK);

        for (int i = 32; i < 255; i = i + 16) {
            line = "";
            for (int j = 0; j < 16; j++) {
                line += (char) (i + j);
            }
            docCharsetUk.writeText(line);
        }
        docCharsetUk.writeText("");
        documentList.add(docCharsetUk);

        // Denmark
        DocumentLP docCharsetDenmark = new DocumentLP(m_FontLP2);
        paramCharset = new ParametersLP();
        docCharsetDenmark.writeText("CHARACTER_SET_DENMARK");
        docCharsetDenmark.setCharacterRemap(DocumentLP.CharacterSet.Denmark);

        for (int i = 32; i < 255; i = i + 16) {
            line = "";
            for (int j = 0; j < 16; j++) {
                line += (char) (i + j);
            }
            docCharsetDenmark.writeText(line);
        }
        docCharsetDenmark.writeText("");
        documentList.add(docCharsetDenmark);

        // Sweden
        DocumentLP docCharsetSweden = new DocumentLP(m_FontLP2);
        paramCharset = new ParametersLP();
        docCharsetSweden.writeText("CHARACTER_SET_SWEEDEN");
        docCharsetSweden.setCharacterRemap(DocumentLP.CharacterSet.Sweden);

        for (int i = 32; i < 255; i = i + 16) {
            line = "";
            for (int j = 0; j < 16; j++) {
                line += (char) (i + j);
            }
            docCharsetSweden.writeText(line);
        }
        docCharsetSweden.writeText("");
        docCharsetSweden.writeText("");
        documentList.add(docCharsetSweden);

        // Italy
        DocumentLP docCharsetItaly = new DocumentLP(m_FontLP2);
        paramCharset = new ParametersLP();
        docCharsetItaly.writeText("CHARACTER_SET_ITALY");
        docCharsetItaly.setCharacterRemap(DocumentLP.CharacterSet.Italy);

        for (int i = 32; i < 255; i = i + 16) {
            line = "";
            for (int j = 0; j < 16; j++) {
                line += (char) (i + j);
            }
            docCharsetItaly.writeText(line);
        }
        docCharsetItaly.writeText("");
        docCharsetItaly.writeText("");
        documentList.add(docCharsetItaly);

        // Spain
        DocumentLP docCharsetSpain = new DocumentLP(m_FontLP2);
        ParametersLP paramBlankLines = new ParametersLP();
        docCharsetSpain.writeText("CHARACTER_SET_SPAIN");
        docCharsetSpain.setCharacterRemap(DocumentLP.CharacterSet.Spain);

        for (int i = 32; i < 255; i = i + 16) {
            line = "";
            for (int j = 0; j < 16; j++) {
                line += (char) (i + j);
            }
            docCharsetSpain.writeText(line);
        }
        docCharsetSpain.writeText("");
        docCharsetSpain.writeText("");
        documentList.add(docCharsetSpain);
        // Finish the page
        DocumentLP docBlankSpaced = new DocumentLP(m_FontLP2);

        // These blank lines pass a fresh ParametersLP with its default settings.
        docBlankSpaced.writeText("", paramBlankLines);
        docBlankSpaced.writeText("", paramBlankLines);
        documentList.add(docBlankSpaced);

        DocumentLP docLineSpacing = new DocumentLP(m_FontLP1);
        ParametersLP paramLineSpacing = new ParametersLP();

        docLineSpacing.writeText("Line Spacing");
        docLineSpacing.writeText("*********************************");
        docLineSpacing.writeText("Hello World");
        // Each Hello World after the first is printed with a different line spacing; the last
        // setting, 0, is printed too.
        docLineSpacing.setLineSpacing(10);
        docLineSpacing.writeText("Hello World");
        docLineSpacing.setLineSpacing(20);
        docLineSpacing.writeText("Hello World");
        docLineSpacing.setLineSpacing(30);
        docLineSpacing.writeText("Hello World");
        docLineSpacing.setLineSpacing(0);
        docLineSpacing.writeText("Hello World");
        docLineSpacing.writeText("", paramLineSpacing);
        docLineSpacing.writeText("", paramLineSpacing);
        documentList.add(docLineSpacing);

        // OpenAndPrint always sets m_IsThermalPrinter to true, so this page-length block is
        // included after that setup.
        if (m_IsThermalPrinter) { // THERMAL PRINTER
            DocumentLP docPageLength = new DocumentLP(m_FontLP1);
            ParametersLP paramPageLength = new ParametersLP();

            // Page length of 5 lines; advanceToNextPage sends a form feed, so each group of lines
            // starts on a new page.
            docPageLength.setPageLength(5);
            docPageLength.writeText("Page Length(FF must be on)");
            docPageLength.writeText("*********************************");
            docPageLength.writeText("Each page is 5 lines long");
            docPageLength.advanceToNextPage(); // Sends a form feed to move it to the next page
            docPageLength.writeText("Each page is 5 lines long");
            docPageLength.writeText("Each page is 5 lines long");
            docPageLength.advanceToNextPage();
            docPageLength.writeText("Each page is 5 lines long");
            docPageLength.writeText("Each page is 5 lines long");
            docPageLength.writeText("Each page is 5 lines long");
            docPageLength.writeText("Each page is 5 lines long");
            docPageLength.advanceToNextPage();
            docPageLength.writeText("", paramPageLength);
            docPageLength.writeText("", paramPageLength);
            documentList.add(docPageLength);
        }

        // Finish the page
        DocumentLP docFinal = new DocumentLP(m_FontLP1);

        docFinal.writeText("");
        docFinal.writeText("");
        docFinal.writeText("");
        docFinal.writeText("");
        docFinal.writeText("");
        docFinal.writeText("");
        documentList.add(docFinal);

        try {
            // Documents are sent one by one in list order; if one write fails, the rest are
            // skipped and no error is reported.
            for (Document docObject : documentList) {
                m_cPrinter.write(docObject.getDocumentData());
            }
        } catch (Exception ignored) {
        }
    }
}
