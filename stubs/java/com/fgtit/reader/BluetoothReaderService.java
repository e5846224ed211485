// Stand-in for the Bluetooth fingerprint reader's link (a device these machines lack): it plays the one
// stand-in reader and answers the reader's commands through the caller's Handler, as the reader would.
// A capture reads the finger from an image file that a test (setCaptureFile) or the co.fingerprint
// system property supplies: command 0x30 answers the image as 256x288 8-bit grey pixels, command 0x31
// answers the template (256 block means of the file's bytes) in an 'F','T' reply packet. With no
// readable file the reader answers nothing, as with no finger on it.
package com.fgtit.reader;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class BluetoothReaderService {

    public static final String READER_NAME = "Fingerprint reader (stand-in)";
    public static final String READER_ADDRESS = "02:00:00:00:00:01";

    // Handler messages and link states, as the caller's handler reads them.
    private static final int MESSAGE_STATE_CHANGE = 1;
    private static final int MESSAGE_READ = 2;
    private static final int MESSAGE_WRITE = 3;
    private static final int MESSAGE_DEVICE_NAME = 4;
    private static final int STATE_NONE = 0;
    private static final int STATE_LISTEN = 1;
    private static final int STATE_CONNECTING = 2;
    private static final int STATE_CONNECTED = 3;

    private static final int IMAGE_WIDTH = 256;
    private static final int IMAGE_HEIGHT = 288;
    private static final int TEMPLATE_SIZE = 256;

    private static String sCaptureFile;

    private final Handler mHandler;
    private int mState = STATE_NONE;

    public BluetoothReaderService(Context context, Handler handler) {
        mHandler = handler;
    }

    /** The image file the next captures read; null falls back to the co.fingerprint property. */
    public static void setCaptureFile(String path) {
        sCaptureFile = path;
    }

    public synchronized int getState() {
        return mState;
    }

    public synchronized void start() {
        setState(STATE_LISTEN);
    }

    public synchronized void stop() {
        setState(STATE_NONE);
    }

    public synchronized void connect(BluetoothDevice device) {
        setState(STATE_CONNECTING);
        if (device == null || !READER_ADDRESS.equalsIgnoreCase(device.getAddress())) {
            setState(STATE_NONE);
            return;
        }
        Message message = mHandler.obtainMessage(MESSAGE_DEVICE_NAME);
        Bundle data = new Bundle();
        data.putString("device_name", READER_NAME);
        message.setData(data);
        message.sendToTarget();
        setState(STATE_CONNECTED);
    }

    public void write(byte[] command) {
        mHandler.obtainMessage(MESSAGE_WRITE, -1, -1, command).sendToTarget();
        if (getState() != STATE_CONNECTED || command.length < 5 || command[0] != 'F' || command[1] != 'T') {
            return;
        }
        File file = captureFile();
        if (file == null) {
            return;
        }
        if (command[4] == 0x30) {
            byte[] image = greyImage(file);
            if (image != null) {
                read(image);
            }
        } else if (command[4] == 0x31) {
            byte[] template = template(file);
            if (template != null) {
                read(replyPacket(command[4], template));
            }
        }
    }

    private void read(byte[] bytes) {
        mHandler.obtainMessage(MESSAGE_READ, bytes.length, -1, bytes).sendToTarget();
    }

    private synchronized void setState(int state) {
        mState = state;
        mHandler.obtainMessage(MESSAGE_STATE_CHANGE, state, -1).sendToTarget();
    }

    private static File captureFile() {
        String path = sCaptureFile != null ? sCaptureFile : System.getProperty("co.fingerprint");
        if (path == null || path.isEmpty()) {
            return null;
        }
        File file = new File(path);
        return file.isFile() ? file : null;
    }

    private static byte[] greyImage(File file) {
        Bitmap decoded = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (decoded == null) {
            return null;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, IMAGE_WIDTH, IMAGE_HEIGHT, true);
        int[] pixels = new int[IMAGE_WIDTH * IMAGE_HEIGHT];
        scaled.getPixels(pixels, 0, IMAGE_WIDTH, 0, 0, IMAGE_WIDTH, IMAGE_HEIGHT);
        byte[] grey = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            grey[i] = (byte) ((((p >> 16) & 0xFF) * 30 + ((p >> 8) & 0xFF) * 59 + (p & 0xFF) * 11) / 100);
        }
        // The caller drops a read that starts with 0x1B (an escape), so the first pixel avoids it.
        if (grey[0] == 0x1B) {
            grey[0] = 0x1C;
        }
        return grey;
    }

    private static byte[] template(File file) {
        byte[] content;
        try {
            content = Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return null;
        }
        if (content.length == 0) {
            return null;
        }
        byte[] template = new byte[TEMPLATE_SIZE];
        for (int block = 0; block < TEMPLATE_SIZE; block++) {
            int from = (int) ((long) content.length * block / TEMPLATE_SIZE);
            int to = Math.max(from + 1, (int) ((long) content.length * (block + 1) / TEMPLATE_SIZE));
            long sum = 0;
            for (int i = from; i < to && i < content.length; i++) {
                sum += content[i] & 0xFF;
            }
            template[block] = (byte) (sum / (to - from));
        }
        return template;
    }

    /** 'F','T',0,0,cmd, length (status byte + data, low then high), status 1, data, 2-byte checksum. */
    private static byte[] replyPacket(byte command, byte[] data) {
        int length = data.length + 1;
        byte[] packet = new byte[9 + length];
        packet[0] = 'F';
        packet[1] = 'T';
        packet[4] = command;
        packet[5] = (byte) length;
        packet[6] = (byte) (length >> 8);
        packet[7] = 1;
        System.arraycopy(data, 0, packet, 8, data.length);
        int sum = 0;
        for (int i = 0; i < 7 + length; i++) {
            sum += packet[i];
        }
        packet[7 + length] = (byte) sum;
        packet[8 + length] = (byte) (sum >> 8);
        return packet;
    }
}
