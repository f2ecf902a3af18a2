package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils;
