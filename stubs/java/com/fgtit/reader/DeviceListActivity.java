// Stand-in for the fingerprint reader's device picker: lists the one stand-in reader and answers its
// address in EXTRA_DEVICE_ADDRESS when it is tapped.
package com.fgtit.reader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Backing out without a tap keeps the RESULT_CANCELED set first; a tap on the one row returns
 * RESULT_OK with the fixed reader address.
 */
public class DeviceListActivity extends Activity {

    public static final String EXTRA_DEVICE_ADDRESS = "device_address";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Select a reader");
        setResult(Activity.RESULT_CANCELED);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                new String[]{BluetoothReaderService.READER_NAME + "\n" + BluetoothReaderService.READER_ADDRESS}));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_DEVICE_ADDRESS, BluetoothReaderService.READER_ADDRESS);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        setContentView(list);
    }
}
