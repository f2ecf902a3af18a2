/*
 * Empty class; an instance carries no data beyond its type.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.interfaces.events.serviceEventListener;

public class ServiceEvent
{
}
