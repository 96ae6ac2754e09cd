package com.pelrorex.vijayibhawa.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * winnerModel is a raw list; its elements must be Serializable to serialize.
 */
public class AsliVijaytaDetailModel implements Serializable {


      public String winning_amount;
      public Boolean active;
      public ArrayList winnerModel;
}
