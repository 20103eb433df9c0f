/*
 * Subclasses the barcode scanner's capture activity without adding or overriding anything.
 */
package com.ixroto;

import com.journeyapps.barcodescanner.CaptureActivity;

public class CaptureActivityPortrait extends CaptureActivity{
}
