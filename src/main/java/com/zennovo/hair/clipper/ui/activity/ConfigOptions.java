package com.zennovo.hair.clipper.ui.activity;

/** The app's Firebase options (project ids and keys); the app sets none, and nothing reads them. */
public class ConfigOptions {
}
