/*
 * Writes and reads InfoData records for a MapDB store as a fixed sequence of UTF strings, one int
 * and one boolean. serialize and deserialize must visit the fields in the same order: id1, name1,
 * id2, name2, cardInfo, jobName, pgmName, direction, stepName, procName, lineInProc, pgmPath,
 * pgmLine, isProgram. Changing one side without the other misreads every later field. Null strings
 * are written as the NULL_VALUE marker, a null direction as -1 and a null record as the single
 * string null_object. Both methods log any exception and rethrow it unchanged.
 */
package com.ez.mainframe.gui.datasetflow;

import com.ez.mainframe.model.Direction;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.Serializable;

import org.mapdb.Serializer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Custom serializer for storing and restoring InfoData elements to/from the DB.
 */

public class CustomSerializer
   implements
      Serializer< InfoData >,
      Serializable
{

   public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example\n5737-B16\n\ufffd\ufffd Copyright Example Corp. 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";

   private static final Logger L = LoggerFactory.getLogger(CustomSerializer.class);

   /**
    * Stands for a null string field; a field whose real text equals this marker is read back as
    * null.
    */
   private static final String NULL_VALUE = "EZ_NULL_VALUE";

   /**
    * take values from the given stream and initialize an InfoData object with them
    */
   @Override
   public InfoData deserialize(DataInput in,
                               int available)
                        throws IOException {

      InfoData data = null;
      try {

         if ( available == 0 ) { L.trace("{}", 0); }
         String tmp = in.readUTF();

         // A record stored as null comes back as null without reading further bytes.
         if ( "null_object".equals(tmp) ) {

            L.trace("deser null");
         } else {

            data = new InfoData();

            // The reads below follow the same field order as serialize; e.g. a record with only
            // id1 = "A" set is read as "A", then the marker three times, the marker for cardInfo,
            // two more markers, -1, five markers and the boolean.
            if ( !NULL_VALUE.equals(tmp) )
               data.id1 = tmp;

            tmp = in.readUTF();
            if ( !NULL_VALUE.equals(tmp) )
               data.name1 = tmp;

            tmp = in.readUTF();
            if ( !NULL_VALUE.equals(tmp) )
               data.id2 = tmp;

            tmp = in.readUTF();
            if ( !NULL_VALUE.equals(tmp) )
               data.name2 = tmp;

            tmp = in.readUTF();
            if ( !NULL_VALUE.equals(tmp) ) {

               // The array length is stored as decimal text before its entries, e.g. {"x","y"} is
               // stored as "2", "x", "y"; the entries themselves have no null marker.
               int size = Integer.parseInt(tmp);
               data.cardInfo = new String[size];
               for (int i = 0; i < size; i++) {

                  tmp = in.readUTF();
                  data.cardInfo[i] = tmp;
               }
            }

            tmp = in.readUTF();
            if ( !NULL_VALUE.equals(tmp) )
               data.jobName = tmp;

            tmp = in.readUTF();
            if ( !NULL_VALUE.equals(tmp) )
               data.pgmName = tmp;

            // a negative ordinal marks a missing direction
            int dir = in.readInt();
            // Directions are stored by enum ordinal, so reordering or inserting Direction
            // constants changes what stored records decode to; a value past the last constant
            // throws here and is rethrown below.
            if ( dir >= 0 )
               data.direction = Direction.values()[dir];

            tmp = in.readUTF();
            if ( !NULL_VALUE.equals(tmp) )
               data.stepName = tmp;

            tmp = in.readUTF();
            if ( !NULL_VALUE.equals(tmp) )
               data.procName = tmp;

            tmp = in.readUTF();
            if ( !NULL_VALUE.equals(tmp) )
               data.lineInProc = tmp;

            tmp = in.readUTF();
            if ( !NULL_VALUE.equals(tmp) )
               data.pgmPath = tmp;

            tmp = in.readUTF();
            if ( !NULL_VALUE.equals(tmp) )
               data.pgmLine = tmp;

            data.isProgram = in.readBoolean();

         }

      } catch (Exception ex) {

         // A truncated or malformed record is logged and the error reaches the caller.
         L.error("exception at deserialization", ex);
         throw ex;
      }

      return data;
   }

   @Override
   public int fixedSize() {

      // MapDB takes -1 as a variable record size, since the strings and the card array vary in
      // length.
      return -1;
   }

   /**
    * save data into the given stream
    */
   @Override
   public void serialize(DataOutput out,
                         InfoData data)
                  throws IOException {

      try {

         if ( data == null ) {

            L.debug("stop; null_object");
            // Only this one string is written, matching the early null return in deserialize.
            out.writeUTF("null_object");
         } else {

            if ( data.id1 == null ) {

               out.writeUTF(NULL_VALUE);
            } else {

               out.writeUTF(data.id1);
            }

            if ( data.name1 == null ) {

               out.writeUTF(NULL_VALUE);
            } else {

               out.writeUTF(data.name1);
            }

            if ( data.id2 == null ) {

               out.writeUTF(NULL_VALUE);
            } else {

               out.writeUTF(data.id2);
            }

            if ( data.name2 == null ) {

               out.writeUTF(NULL_VALUE);
            } else {

               out.writeUTF(data.name2);
            }

            if ( data.cardInfo != null ) {

               // The length goes first as text so that deserialize knows how many entries follow.
               out.writeUTF("" + data.cardInfo.length);

               for (int i = 0; i < data.cardInfo.length; i++) {

                  out.writeUTF(data.cardInfo[i]);
               }
            } else {

               out.writeUTF(NULL_VALUE);
            }

            if ( data.jobName == null ) {

               out.writeUTF(NULL_VALUE);
            } else {

               out.writeUTF(data.jobName);
            }

            if ( data.pgmName == null ) {

               out.writeUTF(NULL_VALUE);
            } else {

               out.writeUTF(data.pgmName);
            }

            if ( data.direction == null ) {

               // -1 is never a valid ordinal, which lets deserialize tell a missing direction from
               // any constant.
               out.writeInt(-1);
            } else {

               out.writeInt(data.direction.ordinal());
            }

            if ( data.stepName == null ) {

               out.writeUTF(NULL_VALUE);
            } else {

               out.writeUTF(data.stepName);
            }

            if ( data.procName == null ) {

               out.writeUTF(NULL_VALUE);
            } else {

               out.writeUTF(data.procName);
            }

            if ( data.lineInProc == null ) {

               out.writeUTF(NULL_VALUE);
            } else {

               out.writeUTF(data.lineInProc);
            }

            if ( data.pgmPath == null ) {

               out.writeUTF(NULL_VALUE);
            } else {

               out.writeUTF(data.pgmPath);
            }

            if ( data.pgmLine == null ) {

               out.writeUTF(NULL_VALUE);
            } else {

               out.writeUTF(data.pgmLine);
            }

            // Written last and without a marker, since a boolean cannot be null; deserialize also
            // reads it last.
            out.writeBoolean(data.isProgram);
         }

      } catch (Exception ex) {

         // The error reaches the store, so a partly written record is not taken as stored.
         L.error("exception at serialization", ex);
         throw ex;
      }
   }
}
