/*
 * Standalone program that reads one fixed JSON file from disk line by line into a single string
 * and prints it.
 */
package com.ZalbeVel;

import java.io.BufferedReader;
import java.io.FileReader;

public class FIleReader {
public static void main(String[] args) {
		String input = "";
		try {
			String dbdatafilename="117-00000038412_1.json";
			String filename="/wildfly/upload_failed/" + dbdatafilename; 
			System.out.println("Filename::" + filename);
			String filename2 = "/wildfly/upload_failed/edi_data_1683810516575.json";
			String filename3 = "/wildfly/upload_failed/edi_data_1683810516575.json";
			BufferedReader bufferreader = new BufferedReader(new FileReader(filename3));
			String line;
			StringBuilder sb = new StringBuilder();
			// The lines are appended with no separator, so a file holding "a" and "b" on two lines
			// becomes "ab".
			line = bufferreader.readLine();
			while (line != null) {
				sb.append(line);
				line = bufferreader.readLine();
			}
			bufferreader.close();
			input = sb.toString();
			// line is always null here, because the loop ends only when readLine returns null.
			System.out.println("Line::" + line);
			System.out.println("Input::" + input);
						
		}catch(Exception e) {
			e.printStackTrace();
			System.out.println("Exception is" + e);
		}
}
}
