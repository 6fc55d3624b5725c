/*
 * Registration form whose sign-up button checks connectivity, validates the mobile number, and
 * POSTs the form fields as JSON through Volley to UrlConstants.REGISTRATION. The JSON also carries
 * the checked gender, the spinner's profession, a fixed app name and the Firebase token. A
 * non-cancelable progress dialog covers the request. A response with status 200 stores the
 * "mango_Registred" flag in default shared preferences, which SplashActivity reads to skip this
 * screen later, and moves on to LanguageSelector. Any other status shows the server's message in a
 * dialog, and network errors show a toast. Rotation re-applies the stored language as the other
 * screens do.
 */
package com.elrivel.alphonso;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.elrivel.alphonso.utils.UrlConstants;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RegistrationActivity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * etDistrict is bound to the view etDesc, and its text is sent as "district".
     */
    EditText etFirstName, etMobile, etAge, etCity, etDistrict, etEmail;
    Spinner sp1;
    RadioGroup rgGender;
    RadioButton rbFemale, rbMale;
    Button btSignUp;
    String profession;
    /**
     * Holds the "result" object of the last response with status 200.
     */
    JSONObject resultjson;
    /**
     * Created on the first submit and reused by later ones.
     */
    RequestQueue requestQueue;

    /**
     * Default preferences, a separate file from "lang_app_sp"; it holds the registration flag.
     */
    SharedPreferences prefs;

    private SharedPreferences sharedpreferences;
    private static final String LANG_APP_SP = "lang_app_sp";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);

        sharedpreferences = getSharedPreferences(LANG_APP_SP, Context.MODE_PRIVATE);


        // Keeps the soft keyboard closed when the form opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        sp1 = findViewById(R.id.spProfession);
        btSignUp = findViewById(R.id.btSignUp);
        btSignUp.setOnClickListener(this);

        etFirstName = findViewById(R.id.etFirstName);
        etMobile = findViewById(R.id.etMobile);
        etAge = findViewById(R.id.etAge);
        etCity = findViewById(R.id.etCity);
        etDistrict = findViewById(R.id.etDesc);
        etEmail = findViewById(R.id.etEmail);

        rgGender = findViewById(R.id.rgGender);

        rbFemale = findViewById(R.id.rbFemale);
        rbMale = findViewById(R.id.rbMale);

        // The spinner shows the R.array.spProfession entries, and the first entry is selected at
        // start.
        final String[] lstSpinnerChoice1 = getResources().getStringArray(R.array.spProfession);
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lstSpinnerChoice1);
        dataAdapter1.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        sp1.setAdapter(dataAdapter1);

        // Relies on the array having at least one entry; with none, getSelectedItem returns null
        // and toString throws.
        profession = sp1.getSelectedItem().toString();

    }

    @Override
    public void onClick(View view)
    {
        // The case has no break, and nothing follows it.
        switch (view.getId()) {
            case R.id.btSignUp:
                if (UrlConstants.haveNetworkConnection(this))
                    register();
                else
                    Toast.makeText(this,"You are offline",Toast.LENGTH_SHORT).show();
        }
    }

    public void register()
    {
        // Stays "" when no gender is checked: getCheckedRadioButtonId then returns -1,
        // findViewById gives null, and the resulting exception is caught below.
        String gender = "";

        try
        {
            gender =  ((RadioButton)findViewById(rgGender.getCheckedRadioButtonId())).getText().toString();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        // Mobile checks in order: empty text, then fewer than 10 characters; "98765" (5
        // characters) is rejected, and any text of 10 or more characters goes on to the request.
        if(etMobile.getText().toString().isEmpty())
        {
            etMobile.setError("Mobile number cannot be empty");
        }
        else if(etMobile.getText().toString().length() < 10)
            etMobile.setError("Enter 10 digit mobile number");
        else
        {
            try
            {
                // Not cancelable, so only the response and error listeners close it.
                final ProgressDialog pd = new ProgressDialog(this);
                pd.setMessage("Submitting...");
                pd.setCancelable(false);
                pd.show();

                // Each key is added once to a fresh object, so accumulate stores the plain value,
                // like put.
                JSONObject sendJson = new JSONObject();
                sendJson.accumulate("fullName", etFirstName.getText().toString());
                sendJson.accumulate("age", etAge.getText().toString());
                sendJson.accumulate("mobileNumber", etMobile.getText().toString());
                sendJson.accumulate("cityVillage", etCity.getText().toString());
                sendJson.accumulate("district", etDistrict.getText().toString());
                sendJson.accumulate("email", etEmail.getText().toString());
                sendJson.accumulate("profession", sp1.getSelectedItem().toString());
                sendJson.accumulate("gender",gender);
                sendJson.accumulate("appName","Mango");
                // Firebase's current instance token, which the server can use to address this
                // device.
                sendJson.accumulate("deviceId", FirebaseInstanceId.getInstance().getToken());

                System.out.println("passing registration data "+sendJson.toString());

                JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                        UrlConstants.REGISTRATION, sendJson,
                        new Response.Listener<JSONObject>()
                        {
                            @Override
                            public void onResponse(JSONObject response)
                            {
                                Log.d("response from server", response.toString());
                                try
                                {
                                    pd.dismiss();

                                    // A missing "status" key throws JSONException, which the catch
                                    // below only logs; the dialog is already dismissed by then.
                                    if (response.getInt("status")== 200)
                                    {
                                        Toast.makeText(RegistrationActivity.this,"Registered successfully",Toast.LENGTH_SHORT).show();
                                        resultjson = response.getJSONObject("result");
                                        // Writes the flag that makes SplashActivity route to
                                        // LanguageSelector on later launches.
                                        storeSession(resultjson);
                                        Intent i = new Intent(RegistrationActivity.this,LanguageSelector.class);
                                        startActivity(i);
                                        finish();
                                    }
                                    else
                                    {
                                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(RegistrationActivity.this);
                                        alertDialogBuilder.setTitle("Failed");
                                        // A missing "message" key throws before show, so no dialog
                                        // appears.
                                        alertDialogBuilder.setMessage(response.getString("message"));
                                        alertDialogBuilder.setPositiveButton("OK",null);
                                        alertDialogBuilder.show();
                                    }

                                }
                                catch (Exception ex)
                                {
                                    ex.printStackTrace();
                                }
                            }
                        },
                        new Response.ErrorListener()
                        {
                            @Override
                            public void onErrorResponse(VolleyError error)
                            {
                                // On network or HTTP failure the dialog closes and a toast tells
                                // the user.
                                pd.dismiss();
                                Toast.makeText(RegistrationActivity.this,"Unable to process try again later",Toast.LENGTH_LONG).show();
                                VolleyLog.d(" Volley Error", "Error: " + error.getMessage());
                                error.printStackTrace();
                            }
                        })
                {
                    // Sets the JSON content type header for the request body.
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError
                    {
                        HashMap<String, String> headers = new HashMap<String, String>();
                        headers.put("Content-Type", "application/json; charset=utf-8");
                        return headers;
                    }
                };
                // Initial timeout 0 ms with Volley's default retry count and backoff multiplier;
                // each retry adds the timeout times the multiplier, and 0 times anything stays 0.
                jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                        0,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // The first submit builds the request queue; later ones reuse it.
                if (requestQueue == null)
                    requestQueue = Volley.newRequestQueue(this);
                // Volley sends the request on its own threads and calls the listeners on the main
                // thread.
                requestQueue.add(jsonObjReq);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                // Reached when building the JSON or the request throws.
                Toast.makeText(this,"Unable to process try again later",Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Only sets the flag; the response object passed in is not read.
     */
    private void storeSession(JSONObject jsonObject) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("mango_Registred",true);
        // commit writes before returning, so the flag is stored before LanguageSelector starts.
        editor.commit();
    }


    //Method to handle configuration change on device rotation
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

        // Both branches read "language", write it back and apply it through
        // LangApp.updateLanguage; a null value means the default locale.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.e("On Config Change", "LANDSCAPE");
            String stored = sharedpreferences.getString("language", null);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString("language", stored);
            editor.apply();

            LangApp.updateLanguage(getApplicationContext(), stored);

            System.out.println("11111111111 landscape " + stored);

        } else
        {
            Log.e("On Config Change", "PORTRAIT");

            String stored = sharedpreferences.getString("language", null);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString("language", stored);
            editor.apply();

            LangApp.updateLanguage(getApplicationContext(), stored);
        }
    }
    //End of Method to handle configuration change on device rotation
}
