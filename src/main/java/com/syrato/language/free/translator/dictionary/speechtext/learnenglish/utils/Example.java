/*
 * Demonstrates two string reversals printed to the console: main reverses the order of the
 * space-separated words in a fixed sentence, and reverseWordInMyString reverses the letters of
 * each word while keeping the word order.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils;

public class Example {

	public static void main(String[] args) {
		new Example();
		String sentence = "i \\ like this program very much";
		String reverse = "";
		String[] words = sentence.split(" ");
		for (int i = words.length - 1; i >= 0; i--) {
			reverse += words[i] + " ";
			reverse.indexOf('\\');

		}
		System.out.println("Reversed String:");
		// Each word was appended with a trailing space, so the last character is cut; for words
		// "a" and "b" the loop builds "b a ", printed as "b a".
		System.out.println(reverse.substring(0, reverse.length() - 1));
	}

	public void reverseWordInMyString(String sentence) {
		String[] words = sentence.split(" ");
		String reverseWord = "";

		for (int i = 0; i < words.length; i++) {
			String word = words[i];
			String reverseword = "";
			for (int j = word.length() - 1; j >= 0; j--) {
				reverseword = reverseword + word.charAt(j);
			}
			reverseWord = reverseWord + reverseword + " ";
		}

		System.out.println(sentence);
		System.out.println(reverseWord);
	}
}
