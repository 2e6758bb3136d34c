/*
 * Collects two temperatures, inner and outer diameters, a conductivity and an inner convection
 * coefficient for a single-layer cylinder wall, and computes the heat flow per metre of length. A
 * shared TextWatcher reruns checkFieldsForEmptyValues on every edit. That keeps the solve,
 * layer-temperature and plot buttons enabled together only while all six fields pass
 * NumberText.isNumber. onButtonClick parses the fields, checks them and writes either a formatted
 * W/m value or an error string into the result view. onAddData passes the same six values as key1
 * to key6 to one of two follow-up activities, and the options menu opens shared app screens.
 */
package com.renvavia.heattransferfree;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;

public class cyl_1plane_single_cond extends AppCompatActivity {
	/**
	 * Input fields in the order hot temperature, cold temperature, inner diameter, outer diameter,
	 * conductivity, convection; onAddData forwards them as key1 to key6 in this same order.
	 */
	private EditText et1, et2, et3, et4, et5, et6;
	
	private final TextWatcher mTextWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			// A change in any of the six fields re-evaluates all three buttons, so only this
			// callback does work and the other two stay empty.
			checkFieldsForEmptyValues();
		}
	};
	
	/**
	 * All three buttons follow the same rule: every one of the six fields must hold a number. A
	 * field holding only spaces counts as empty.
	 */
	private void checkFieldsForEmptyValues() {
		// The buttons are looked up again on every call, and this runs after each keystroke in any
		// field.
		Button solveBTN = (Button) findViewById(R.id.c3pcyl3solve);
		Button showTemPofLayersBTN = (Button) findViewById(R.id.layer1heat_temps);
		Button showTempsprofilesBTN2 = (Button) findViewById(R.id.temps_plot);
		
		String s1 = et1.getText().toString();
		String s2 = et2.getText().toString();
		String s3 = et3.getText().toString();
		String s4 = et4.getText().toString();
		String s5 = et5.getText().toString();
		String s6 = et6.getText().toString();
		
		// The three conditions are identical, so the three buttons are always enabled or disabled
		// together, and one non-numeric field disables all of them.
		if((!NumberText.isNumber(s1)) || (!NumberText.isNumber(s2)) || (!NumberText.isNumber(s3)) || (!NumberText.isNumber(s4)) || (!NumberText.isNumber(s5)) || (!NumberText.isNumber(s6)) ) {
			solveBTN.setEnabled(false);
		} else {
			solveBTN.setEnabled(true);
		}
		
		if((!NumberText.isNumber(s1)) || (!NumberText.isNumber(s2)) || (!NumberText.isNumber(s3)) || (!NumberText.isNumber(s4)) || (!NumberText.isNumber(s5)) || (!NumberText.isNumber(s6)) ) {
			showTemPofLayersBTN.setEnabled(false);
		} else {
			showTemPofLayersBTN.setEnabled(true);
		}
		
		if((!NumberText.isNumber(s1)) || (!NumberText.isNumber(s2)) || (!NumberText.isNumber(s3)) || (!NumberText.isNumber(s4)) || (!NumberText.isNumber(s5)) || (!NumberText.isNumber(s6)) ) {
			showTempsprofilesBTN2.setEnabled(false);
		} else {
			showTempsprofilesBTN2.setEnabled(true);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cyl_1plane_single_cond);
		
		et1 = findViewById(R.id.c3phightempi);
		et2 =  findViewById(R.id.c3plowtempo);
		et3 =  findViewById(R.id.c3pintdiam1);
		et4 =  findViewById(R.id.c3pextdiam1);
		et5 =  findViewById(R.id.c3pcyl1lambda);
		et6 =  findViewById(R.id.convectionin);
		
		et1.addTextChangedListener(mTextWatcher);
		et2.addTextChangedListener(mTextWatcher);
		et3.addTextChangedListener(mTextWatcher);
		et4.addTextChangedListener(mTextWatcher);
		et5.addTextChangedListener(mTextWatcher);
		et6.addTextChangedListener(mTextWatcher);
		// Running the check once after the watchers are attached sets the buttons' state before
		// the user has typed anything.
		checkFieldsForEmptyValues();
		
		final EditText clear1 = et1;
		final EditText clear2 = et2;
		final EditText clear3 = et3;
		final EditText clear4 = et4;
		final EditText clear5 = et5;
		final EditText clear6 = et6;
		
		Button clear = (Button) findViewById(R.id.clear);
		
		clear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				
				// Each setText fires the shared watcher, so clearing the fields also re-evaluates
				// and updates all three buttons.
				clear1.setText("");
				clear2.setText("");
				clear3.setText("");
				clear4.setText("");
				clear5.setText("");
				clear6.setText("");
				
			}
		});
		
	}
	
	public void onButtonClick(View vs) {
		
		// Hides the soft keyboard using the focused view's window token before the result is
		// written.
		View v = this.getCurrentFocus();
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		
		EditText hotTempText = findViewById(R.id.c3phightempi);
		EditText coldTempText =  findViewById(R.id.c3plowtempo);
		EditText innerDiamText =  findViewById(R.id.c3pintdiam1);
		EditText outerDiamText =  findViewById(R.id.c3pextdiam1);
		EditText conductivityText =  findViewById(R.id.c3pcyl1lambda);
		EditText convectionText =  findViewById(R.id.convectionin);
		
		TextView resultView = findViewById(R.id.c3pcyl3heat);
		
		String hotTempStr = hotTempText.getText().toString();
		// The solve button is enabled only when all six fields parse as floats.
		float hotTemp = Float.parseFloat(hotTempStr);
		
		String coldTempStr = coldTempText.getText().toString();
		float coldTemp = Float.parseFloat(coldTempStr);
		
		String innerDiamStr = innerDiamText.getText().toString();
		float innerDiam = Float.parseFloat(innerDiamStr);
		
		String outerDiamStr = outerDiamText.getText().toString();
		float outerDiam = Float.parseFloat(outerDiamStr);
		
		String conductivityStr = conductivityText.getText().toString();
		float conductivity = Float.parseFloat(conductivityStr);
		
		String convectionStr = convectionText.getText().toString();
		float convection = Float.parseFloat(convectionStr);
		// Heat flow per unit length: temperature difference over convective plus conductive resistance
		float per_lenth_heat = (hotTemp-coldTemp)/( (1/(innerDiam*6.283185F*convection)) + (1/(conductivity*6.283185F)) * ((float)Math.log(outerDiam/innerDiam)) );
		
		
		// The checks run in this order and only the first failing one is shown; -273.15 is
		// absolute zero in Celsius. The heat value is already computed above but is shown only
		// once the temperatures and diameters pass. Equal diameters make log(outerDiam/innerDiam)
		// zero, and a smaller outer diameter makes it negative, which is why innerDiam >=
		// outerDiam is rejected.
		if( hotTemp <= -273.150 ) {
			resultView.setText(R.string.Temp1_less_abs_zero);
		}
		else if( coldTemp <= -273.150 ) {
			resultView.setText(R.string.Temp2_less_abs_zero);
		}
		else if( innerDiam >= outerDiam ) {
			resultView.setText(R.string.r_ext_less_r_int);
		}
		else if( per_lenth_heat < -1e+003 ) {
			// From here the bands pick more decimals as the magnitude shrinks, and negative values
			// mirror the positive bands. A cold temperature above the hot one gives negative heat
			// flow. Locale.getDefault decides the decimal separator, so the text may show a comma.
			resultView.setText(String.format(Locale.getDefault(),"%.0f  W/m", per_lenth_heat));
		}
		else if( per_lenth_heat <= -1e+002 && per_lenth_heat > -1e+003) {
			resultView.setText(String.format(Locale.getDefault(),"%.1f  W/m", per_lenth_heat));
		}
		else if( per_lenth_heat <= -1e+000 && per_lenth_heat > -1e+002) {
			resultView.setText(String.format(Locale.getDefault(),"%.2f  W/m", per_lenth_heat));
		}
		else if( per_lenth_heat <= -1e-001 && per_lenth_heat > -1e+000) {
			resultView.setText(String.format(Locale.getDefault(),"%.3f  W/m", per_lenth_heat));
		}
		else if( per_lenth_heat <= -1e-002 && per_lenth_heat > -1e-001) {
			resultView.setText(String.format(Locale.getDefault(),"%.4f  W/m", per_lenth_heat));
		}
		else if( per_lenth_heat <= -1e-003 && per_lenth_heat > -1e-002) {
			resultView.setText(String.format(Locale.getDefault(),"%.5f  W/m", per_lenth_heat));
		}
		
		
		else if( per_lenth_heat <= -1e-004 && per_lenth_heat > -1e-003) {
			resultView.setText(String.format(Locale.getDefault(),"%.6f  W/m", per_lenth_heat));
		}
		
		
		else if( per_lenth_heat <= -1e-005 && per_lenth_heat > -1e-004) {
			resultView.setText(String.format(Locale.getDefault(),"%.7f  W/m", per_lenth_heat));
		}
		else if( per_lenth_heat <= -1e-006 && per_lenth_heat > -1e-005) {
			resultView.setText(String.format(Locale.getDefault(),"%.8f  W/m", per_lenth_heat));
		}
		
		else if( per_lenth_heat >= -1e-006 && per_lenth_heat < 1e-006) {
			// Values within plus or minus 1e-6, including the exact zero from equal temperatures,
			// get nine decimals.
			resultView.setText(String.format(Locale.getDefault(),"%.9f  W/m", per_lenth_heat));
		}
		
		else if( per_lenth_heat >= 1e-006 && per_lenth_heat < 1e-005) {
			resultView.setText(String.format(Locale.getDefault(),"%.8f  W/m", per_lenth_heat));
		}
		else if( per_lenth_heat >= 1e-005 && per_lenth_heat < 1e-004) {
			resultView.setText(String.format(Locale.getDefault(),"%.7f  W/m", per_lenth_heat));
		}
		
		
		else if( per_lenth_heat >= 1e-004 && per_lenth_heat < 1e-003) {
			resultView.setText(String.format(Locale.getDefault(),"%.6f  W/m", per_lenth_heat));
		}
		
		
		else if( per_lenth_heat >= 1e-003 && per_lenth_heat < 1e-002) {
			resultView.setText(String.format(Locale.getDefault(),"%.5f  W/m", per_lenth_heat));
		}
		else if( per_lenth_heat >= 1e-002 && per_lenth_heat < 1e-001) {
			resultView.setText(String.format(Locale.getDefault(),"%.4f  W/m", per_lenth_heat));
		}
		
		else if( per_lenth_heat >= 1e-001 && per_lenth_heat < 1e+000) {
			resultView.setText(String.format(Locale.getDefault(),"%.3f  W/m", per_lenth_heat));
		}
		
		
		else if( per_lenth_heat >= 1e+000 && per_lenth_heat < 1e+002) {
			// Values from 1 up to 100 share two decimals, so 1.5 shows as 1.50 and 45.678 as
			// 45.68.
			resultView.setText(String.format(Locale.getDefault(),"%.2f  W/m", per_lenth_heat));
		}
		else if( per_lenth_heat >= 1e+002 && per_lenth_heat < 1e+003) {
			// Worked example: hot 100, cold 20, inner 1, outer 2, conductivity 1, convection 10.
			// The convective term is 1/(1*6.283185*10) = 0.0159, where 6.283185 is 2π. The
			// conductive term is ln 2/6.283185 = 0.1103. That gives 80/0.1262 ≈ 633.7, which lands
			// in this band and shows as "633.7  W/m".
			resultView.setText(String.format(Locale.getDefault(),"%.1f  W/m", per_lenth_heat));
		}
		else {
			// Reached for values of 1000 and above, including positive infinity, and also for NaN,
			// because NaN fails every earlier comparison.
			resultView.setText(String.format(Locale.getDefault(),"%.0f  W/m", per_lenth_heat));
		}
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu our_menus) {
		// Inflate the menu; this adds items to the action bar if it is present.
		MenuInflater menuInflater = getMenuInflater();
		// The menu resource is shared with other screens, so the items handled below are the ones
		// onOptionsItemSelected expects.
		menuInflater.inflate(R.menu.commonmenus, our_menus);
		return super.onCreateOptionsMenu(our_menus);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Each recognised item starts its screen and then still falls through to super, whose
		// return value is passed back; unknown ids start nothing.
		switch (id) {
			case R.id.menupgrade:
				// Opens an external store page through ACTION_VIEW rather than an activity inside
				// this app.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.renvavia.heattransfer")));
				break;
			case R.id.home_but:
				// Starts the home activity as a new screen on top of this one instead of returning
				// to an earlier one.
				startActivity(new Intent(cyl_1plane_single_cond.this, MainActivity.class));
				break;
			case R.id.menucontact:
				startActivity(new Intent(cyl_1plane_single_cond.this, infocontact.class));
				break;
			case R.id.menuabout:
				startActivity(new Intent(cyl_1plane_single_cond.this, about.class));
				break;
			case R.id.menudisclaimer:
				startActivity(new Intent(cyl_1plane_single_cond.this, disclaimer.class));
				break;
			case R.id.menuprivacypolicy:
				startActivity(new Intent(cyl_1plane_single_cond.this, privacy_policy.class));
				break;
			case R.id.menucalculator:
				startActivity(new Intent(cyl_1plane_single_cond.this, calc.class));
				break;
			case R.id.menudescription:
				startActivity(new Intent(cyl_1plane_single_cond.this, infodescription.class));
				break;
			case R.id.menurate:
				startActivity(new Intent(cyl_1plane_single_cond.this, inforate.class));
				break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	public void onAddData(View view) {
		// Parses the same six fields again straight from the stored views. This relies on the two
		// calling buttons being enabled only while every field is numeric, since Float.parseFloat
		// throws on text it cannot read.
		String hotTempStr = et1.getText().toString();
		Float hotTemp = Float.parseFloat(hotTempStr);
		
		String coldTempStr = et2.getText().toString();
		Float coldTemp = Float.parseFloat(coldTempStr);
		
		String innerDiamStr = et3.getText().toString();
		Float innerDiam = Float.parseFloat(innerDiamStr);
		
		String outerDiamStr = et4.getText().toString();
		Float outerDiam = Float.parseFloat(outerDiamStr);
		
		String conductivityStr = et5.getText().toString();
		Float conductivity = Float.parseFloat(conductivityStr);
		
		String convectionStr = et6.getText().toString();
		Float convection = Float.parseFloat(convectionStr);
		
		// Only the plot and layer-temperature buttons start anything; any other view id parses the
		// fields and returns.
		switch (view.getId()) {
			
			case R.id.temps_plot:
				Intent intent = new Intent(cyl_1plane_single_cond.this, cyl_1plane_single_cond_tempplot.class);
				
				// The values are boxed Float objects, so putExtra resolves to its Serializable
				// overload rather than the float one. The receiving activity reads them back under
				// these same keys.
				intent.putExtra("key1", hotTemp);
				intent.putExtra("key2", coldTemp);
				intent.putExtra("key3", innerDiam);
				intent.putExtra("key4", outerDiam);
				intent.putExtra("key5", conductivity);
				intent.putExtra("key6", convection);
				
				// Both targets receive identical extras and the same request code 1; only the
				// target activity differs between the two cases.
				startActivityForResult(intent, 1);
				break;
			
			case R.id.layer1heat_temps:
				// The layer-temperature screen gets exactly the inputs the plot screen gets, in
				// the same key order.
				Intent intent2 = new Intent(cyl_1plane_single_cond.this, cyl_1plane_single_cond_alltemps.class);
				
				intent2.putExtra("key1", hotTemp);
				intent2.putExtra("key2", coldTemp);
				intent2.putExtra("key3", innerDiam);
				intent2.putExtra("key4", outerDiam);
				intent2.putExtra("key5", conductivity);
				intent2.putExtra("key6", convection);
				
				startActivityForResult(intent2, 1);
				break;
		}
	}
}
