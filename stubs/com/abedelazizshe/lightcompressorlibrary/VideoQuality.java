// Stand-in for LightCompressor's VideoQuality, which no registry here serves.
package com.abedelazizshe.lightcompressorlibrary;

public enum VideoQuality { LOW }
