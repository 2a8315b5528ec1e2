package com.pridetec.conversation.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The main screen that setup and later launches end on; its content is not part of these files.
 */
public class MainActivity extends AppCompatActivity {
}
