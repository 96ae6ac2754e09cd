package com.pelrorex.vijayibhawa.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * items is a raw list; its elements must be Serializable to serialize.
 */
public class AsliVijaytaDetailModel implements Serializable {


      public String title;
      public Boolean active;
      public ArrayList items;
}
